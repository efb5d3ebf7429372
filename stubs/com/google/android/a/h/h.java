// Stand-in for the media library's subtitle input buffer: a time and flags, ordered by time.
package com.google.android.a.h;

import java.util.concurrent.atomic.AtomicLong;

public class h implements Comparable<h> {
  public static final int DECODE_ONLY = 1;
  public static final int END_OF_STREAM = 4;

  private static final AtomicLong count = new AtomicLong();

  // breaks ties between buffers of the same time
  private final long serial = count.getAndIncrement();
  private int flags;
  public long c;

  public void a() {
    c = 0L;
    flags = 0;
  }

  public void b(int flag) {
    flags |= flag;
  }

  public boolean c() {
    return (flags & END_OF_STREAM) != 0;
  }

  public boolean g_() {
    return (flags & DECODE_ONLY) != 0;
  }

  @Override
  public int compareTo(h other) {
    return c != other.c ? Long.compare(c, other.c) : Long.compare(serial, other.serial);
  }
}
