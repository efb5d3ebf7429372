// Stand-in for the media library's decoded subtitle.
package com.google.android.a.h;

public interface d_2 {
}
