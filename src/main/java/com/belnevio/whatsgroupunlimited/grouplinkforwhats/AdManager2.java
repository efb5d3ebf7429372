/*
 * Shows one interstitial per call and reports back through AdCallback once the ad is out of the
 * way. showInterstitial builds a fresh InterstitialAd for the given activity and starts loading
 * it. The listener shows the ad as soon as it has loaded. It calls onAdFinished when the user
 * dismisses the ad or when an error is reported. The single shared instance holds no state of its
 * own.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Activity;
import android.content.Context;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Comman.NetworkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows an interstitial and tells its caller when the ad is over: dismissed, or failed to show.
 */
public class AdManager2 {
    private static AdManager2 instance;

    public interface AdCallback {
        void onAdFinished();
    }

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public static boolean isOnline(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public void showInterstitial(Activity activity, final AdCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // An ad that fails to arrive still ends the wait, so the caller can carry on.
                callback.onAdFinished();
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
                callback.onAdFinished();
            }
        });
        // The listener is attached before loading starts, so the loaded event cannot be missed.
        interstitialAd.loadAd();
    }
}
