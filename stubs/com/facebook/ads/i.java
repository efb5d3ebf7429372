// Stand-in for the Facebook Audience Network banner ad view. Loading succeeds at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class i extends View implements b_2 {
    private f listener;

    public i(Context context, String placementId, h size) {
        super(context);
    }

    public void setAdListener(f listener) {
        this.listener = listener;
    }

    // load: reports loaded to the listener set at that time, if any
    public void a() {
        if (listener != null) {
            listener.a(this);
        }
    }
}
