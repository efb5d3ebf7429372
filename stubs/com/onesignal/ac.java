// Stand-in for the OneSignal opened-notification result: the notification and the action taken.
package com.onesignal;

public class ac {
    public final aa a;
    public final ab b;

    ac(aa notification, ab action) {
        this.a = notification;
        this.b = action;
    }
}
