// Stand-in for the OneSignal notification action: a is its type, b the id of the pressed button.
package com.onesignal;

public class ab {
    public enum a_2 { Opened, ActionTaken }

    public final a_2 a;
    public final String b;

    ab(a_2 type, String actionId) {
        this.a = type;
        this.b = actionId;
    }
}
