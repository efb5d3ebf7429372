// Stand-in for the Facebook Audience Network banner ad view. Loading succeeds at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // reports loaded to the listener set at that time, if any
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
