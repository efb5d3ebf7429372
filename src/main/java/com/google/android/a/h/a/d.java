/*
 * Pools ten h objects and two output objects built as e. h() lends out one h at a time, and b(h)
 * takes it back and queues it in a sorted set. g() turns the first queued entry whose c is at or
 * below the position set by a(long) into an output. Subclasses supply the per-entry step a(h), the
 * test e() and the d_2 value from f().
 */
package com.google.android.a.h.a;

import com.google.android.a.h.d_2;
import com.google.android.a.h.e_2;
import com.google.android.a.h.h;
import com.google.android.a.h.i;
import com.google.android.a.k.a_2;

import java.util.LinkedList;
import java.util.TreeSet;

abstract class d implements e_2 {

  private final LinkedList<h> a;
  private final LinkedList<i> b;
  private final TreeSet<h> c;

  /**
   * Set by a(long) and reset to 0 by c().
   */
  private long e;
  /**
   * Non-null only between h() and the matching b(h).
   */
  private h d;
  
  protected abstract void a(h inputBuffer);

    protected abstract d_2 f();

    protected abstract boolean e();
  
  public d() {
    this.a = new LinkedList<>();
    for (int index = 0; index < 10; index++) {
      a.add(new h());
    }
    this.b = new LinkedList<>();
    for (int index = 0; index < 2; index++) {
      this.b.add(new e(this));
    }
    this.c = new TreeSet<>();
  }
  
  @Override
  public Object a() {
    return h();
  }
  
  @Override
  public void a(Object object) {
    b((h) object);
  }
  
  @Override
  public Object b() {
    return g();
  }
  
  @Override
  public void c() {
    // Returns every queued and lent h to the pool. Outputs already handed out stay out until they
    // are passed to a(i).
    this.e = 0L;
    while (!this.c.isEmpty()) {
      c(this.c.pollFirst());
    }
    if (this.d != null) {
      c(this.d);
      this.d = null;
    }
  }
  
  @Override
  public void d() {}
  
  protected void a(i outputBuffer) {
    outputBuffer.a();
    this.b.add(outputBuffer);
  }
  
  @Override
  public void a(long positionUs) {
    this.e = positionUs;
  }
  
  private void c(h inputBuffer) {
    inputBuffer.a();
    this.a.add(inputBuffer);
  }
  
  // Turns the first queued input buffer that is due at the current position into an output buffer.
  public i g()
  {
    // With no output free it returns null and leaves the queue unchanged, so due entries wait.
    if (this.b.isEmpty()) {
      return null;
    }
    while (!this.c.isEmpty() && this.c.first().c <= this.e)
    {
      h inputBuffer = this.c.pollFirst();
      i outputBuffer;
      // When inputBuffer.c() is true, the output only gets b(4); the subclass step is skipped.
      if (!inputBuffer.c())
      {
        a(inputBuffer);
        // Entries where e() is false or g_() is true go back to the pool, and the loop tries the
        // next due entry.
        if (!e())
        {
          c(inputBuffer);
          continue;
        }
        else
        {
          d_2 format = f();
          if (inputBuffer.g_())
          {
            c(inputBuffer);
            continue;
          }
          else
          {
            outputBuffer = this.b.pollFirst();
            outputBuffer.a(inputBuffer.c, format, Long.MAX_VALUE);
          }
        }
      }
      else
      {
        outputBuffer = this.b.pollFirst();
        outputBuffer.b(4);
      }
      c(inputBuffer);
      return outputBuffer;
    }
    return null;
  }
  
  public h h()
  {
    a_2.b(this.d == null);
    // Returns null once all ten h are lent or queued.
    if (this.a.isEmpty()) {
      return null;
    }
    this.d = this.a.pollFirst();
    return this.d;
  }
  
  public void b(h inputBuffer)
  {
    a_2.a(inputBuffer != null);
    a_2.a(inputBuffer == this.d);
    // Entries with g_() true go back to the pool instead of being queued.
    if (inputBuffer.g_()) {
      c(inputBuffer);
    } else {
      this.c.add(inputBuffer);
    }
    this.d = null;
  }
}
