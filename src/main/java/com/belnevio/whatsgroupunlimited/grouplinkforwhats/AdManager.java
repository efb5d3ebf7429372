/*
 * Loads Facebook Audience Network ads into static fields: an interstitial that shows itself once
 * loading finishes, and a 50dp banner placed inside a container found in a caller's view. Each
 * call builds a new ad object and replaces the earlier one in its static field. Every listener
 * callback except the interstitial's load callback is empty, so load failures pass without any
 * effect.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdManager {
    /**
     * Set only by loadBannerAd, to the context that call received.
     */
    public static Context context;
    public static RelativeLayout bannerContainer;
    public static AdView bannerAd;
    public static InterstitialAd interstitialAd;

    public static void loadInterstitialAd(Context context) {

        // Held in a final local so the listener below shows this exact instance, even if a later
        // call has already replaced interstitialAd.
        final InterstitialAd loadingAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd = loadingAd;
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // shows this call's interstitial as soon as it has loaded
            @Override
            public void onAdLoaded(Ad ad) {
                loadingAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    public static void loadBannerAd(Context context, View view) {
        // The given view must contain a RelativeLayout with id fbadViewContainer; otherwise the
        // cast throws, or addView is called on null.
        bannerContainer = (RelativeLayout) view.findViewById(R.id.fbadViewContainer);
        bannerAd = new AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        AdManager.context = context;
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

}
