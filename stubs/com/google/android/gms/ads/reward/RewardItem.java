// Stand-in for the Google Mobile Ads (AdMob) reward of a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
