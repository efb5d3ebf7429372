// Stand-in for the media library's subtitle output buffer: a time, a decoded subtitle and flags.
package com.google.android.a.h;

public class i {
  public long c;
  public d_2 d;
  // the offset a(long, d_2, long) is given, kept as it is
  public long e;
  private int flags;

  public void a() {
    c = 0L;
    d = null;
    e = 0L;
    flags = 0;
  }

  public void a(long timeUs, d_2 subtitle, long offsetUs) {
    c = timeUs;
    d = subtitle;
    e = offsetUs;
  }

  public void b(int flag) {
    flags |= flag;
  }

  public boolean c() {
    return (flags & h.END_OF_STREAM) != 0;
  }
}
