// Stand-in for the Facebook Audience Network interstitial ad. Loading and showing happen at once.
package com.facebook.ads;

import android.content.Context;

public class l implements b_2 {
    private o listener;
    private boolean loaded;

    public l(Context context, String placementId) {
    }

    public void a(o listener) {
        this.listener = listener;
    }

    // load
    public void a() {
        loaded = true;
        if (listener != null) {
            listener.a(this);
        }
    }

    // show: a loaded ad is displayed, then dismissed, and is used up
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.d(this);
            listener.e(this);
        }
    }
}
