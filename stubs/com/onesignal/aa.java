// Stand-in for the OneSignal notification.
package com.onesignal;

public class aa {
    public final ae d;

    aa(ae payload) {
        this.d = payload;
    }
}
