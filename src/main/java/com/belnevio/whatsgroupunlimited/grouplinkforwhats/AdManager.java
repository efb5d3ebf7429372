package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.d;
import com.facebook.ads.o;

/**
 * All ad state is static, so each load call replaces the objects stored by the previous call.
 */
public class AdManager {
    public static Context context;
    public static RelativeLayout bannerContainer;
    public static com.facebook.ads.i bannerAd;
    public static com.facebook.ads.l interstitialAd;

    public static void loadInterstitialAd(Context context) {

        // A new object is created on every call, and this field then points only at the newest
        // one.
        final com.facebook.ads.l loadingAd = new com.facebook.ads.l(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd = loadingAd;
        interstitialAd.a(new o() {
            // shows this call's interstitial as soon as it has loaded
            @Override
            public void a(com.facebook.ads.b_2 ad) {
                loadingAd.b();
            }

            @Override
            public void a(com.facebook.ads.b_2 ad, d error) {

            }

            @Override
            public void b(com.facebook.ads.b_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.b_2 ad) {
            }

            @Override
            public void d(com.facebook.ads.b_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.b_2 ad) {

            }
        });

        // The listener is attached before the load starts so that its callbacks are in place when
        // they fire.
        interstitialAd.a();
    }

    public static void loadBannerAd(Context context, View view) {
        // The view must contain fbadViewContainer as a RelativeLayout, or the cast or addView
        // fails.
        bannerContainer = (RelativeLayout) view.findViewById(R.id.fbadViewContainer);
        bannerAd = new com.facebook.ads.i(context, "YOUR_BANNER_PLACEMENT_ID", com.facebook.ads.h.a);
        // The banner is added to the container before it loads.
        bannerContainer.addView(bannerAd);
        bannerAd.a();
        AdManager.context = context;
        // The listener is set only after the load call has started.
        bannerAd.setAdListener(new com.facebook.ads.f() {
            @Override
            public void a(com.facebook.ads.b_2 ad, d error) {
            }

            @Override
            public void a(com.facebook.ads.b_2 ad) {

            }

            @Override
            public void b(com.facebook.ads.b_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.b_2 ad) {

            }
        });
    }

}
