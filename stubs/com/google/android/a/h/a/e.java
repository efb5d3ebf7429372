// Stand-in for the media library's output buffer of the decoder base d: release() hands it back.
package com.google.android.a.h.a;

import com.google.android.a.h.i;

final class e extends i {
  private final d owner;

  e(d owner) {
    this.owner = owner;
  }

  public void release() {
    owner.a(this);
  }
}
