/*
 * Tests the subtitle decoder base d through a subclass that records each decoded input time.
 * Inputs come from h() and are queued with b. Outputs are polled with g() after a(long) sets the
 * position, then released. Outputs must appear only once due, in time order, and a flush must
 * return all ten inputs.
 */
package com.google.android.a.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.a.h.d_2;
import com.google.android.a.h.h;
import com.google.android.a.h.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DecoderBaseTest {

  private static class TestDecoder extends d {
    final List<Long> decoded = new ArrayList<>();

    @Override
    protected void a(h inputBuffer) {
      // Recording times lets the first test check that decoding followed time order, not queue
      // order.
      decoded.add(inputBuffer.c);
    }

    @Override
    protected boolean e() {
      return true;
    }

    @Override
    protected d_2 f() {
      return new d_2() {};
    }
  }

  private final TestDecoder decoder = new TestDecoder();

  private void queue(long timeUs, int flag) {
    h input = decoder.h();
    assertNotNull(input);
    input.c = timeUs;
    input.b(flag);
    decoder.b(input);
  }

  // Takes the next output, checks its time, and hands it back.
  private void expectOutput(long timeUs) {
    i output = decoder.g();
    assertNotNull(output);
    assertEquals(timeUs, output.c);
    assertNotNull(output.d);
    assertFalse(output.c());
    ((e) output).release();
  }

  @Test
  public void outputsComeInTimeOrderOnceDue() {
    queue(3000, 0);
    queue(1000, 0);
    queue(2000, 0);
    queue(2000, 0);
    // With no position set yet, no output is returned.
    assertNull(decoder.g());

    // At 1500 only the 1000 input is due; 2000 and 3000 wait.
    decoder.a(1500);
    expectOutput(1000);
    assertNull(decoder.g());

    decoder.a(5000);
    expectOutput(2000);
    expectOutput(2000);
    expectOutput(3000);
    assertNull(decoder.g());
    assertEquals(Arrays.asList(1000L, 2000L, 2000L, 3000L), decoder.decoded);

    queue(6000, h.END_OF_STREAM);
    decoder.a(6000);
    assertTrue(decoder.g().c());
  }

  @Test
  public void flushReturnsEveryQueuedBuffer() {
    for (int n = 0; n < 10; n++) {
      queue(n * 1000, 0);
    }
    // All ten inputs are queued, so none is free.
    assertNull(decoder.h());

    // After the flush, nothing is output even at the largest position, and all ten inputs can be
    // taken again.
    decoder.c();
    decoder.a(Long.MAX_VALUE);
    assertNull(decoder.g());
    for (int n = 0; n < 10; n++) {
      queue(n * 1000, 0);
    }
    assertNull(decoder.h());
  }
}
