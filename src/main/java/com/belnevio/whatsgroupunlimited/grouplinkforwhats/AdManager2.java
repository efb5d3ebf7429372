package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Activity;
import android.content.Context;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.ZP_Comman.NetworkUtils;
import com.facebook.ads.b_2;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.facebook.ads.o;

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
        final l interstitialAd = new l(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.a(new o() {
            @Override
            public void a(b_2 ad) {
                interstitialAd.b();
            }

            @Override
            public void a(b_2 ad, d error) {
                callback.onAdFinished();
            }

            @Override
            public void b(b_2 ad) {
            }

            @Override
            public void c(b_2 ad) {
            }

            @Override
            public void d(b_2 ad) {
            }

            @Override
            public void e(b_2 ad) {
                callback.onAdFinished();
            }
        });
        interstitialAd.a();
    }
}
