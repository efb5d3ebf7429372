// Stand-in for the media library's argument and state checks.
package com.google.android.a.k;

public final class a_2 {
  private a_2() {
  }

  public static void a(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void b(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }
}
