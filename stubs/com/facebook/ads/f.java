// Stand-in for the Facebook Audience Network ad listener.
package com.facebook.ads;

public interface f {
    // error
    void a(b_2 ad, d error);

    // loaded
    void a(b_2 ad);

    void b(b_2 ad);

    void c(b_2 ad);
}
