// Stand-in for the Facebook Audience Network banner size.
package com.facebook.ads;

public class h {
    // the standard banner
    public static final h a = new h();

    private h() {
    }
}
