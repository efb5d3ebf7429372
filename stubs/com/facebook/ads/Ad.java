// Stand-in for the Facebook Audience Network ad type: any ad, banner or interstitial.
package com.facebook.ads;

public interface Ad {
}
