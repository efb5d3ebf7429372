// Stand-in for the Facebook Audience Network interstitial ad listener.
package com.facebook.ads;

public interface o extends f {
    // displayed
    void d(b_2 ad);

    // dismissed
    void e(b_2 ad);
}
