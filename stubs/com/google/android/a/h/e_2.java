// Stand-in for the media library's decoder interface.
package com.google.android.a.h;

public interface e_2 {
  // dequeue an input buffer
  Object a();

  // queue an input buffer
  void a(Object inputBuffer);

  // dequeue an output buffer
  Object b();

  // flush
  void c();

  // release
  void d();

  // set the playback position
  void a(long positionUs);
}
