/*
 * Implements p_2 by forwarding a, b, c and seek unchanged to one l0_2, created with 35152, 2 and
 * the MIME type image/png. release does nothing and is not forwarded.
 */
package welvilia;

import java.io.IOException;

import wm.i0_2;
import wm.l0_2;
import wm.p_2;
import wm.q_2;
import wm.r_2;

public final class WelviLia implements p_2 {

  private final l0_2 delegate;

  public WelviLia() {
    // 35152 is 0x8950, the first two bytes of the PNG signature
    this.delegate = new l0_2(35152, 2, "image/png");
  }

  @Override
  public int a(q_2 input, i0_2 output) throws IOException {
    return delegate.a(input, output);
  }

  @Override
  public void b(r_2 provider) {
    delegate.b(provider);
  }

  @Override
  public boolean c(q_2 input) throws IOException {
    return delegate.c(input);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public void seek(long offset, long timeUs) {
    delegate.seek(offset, timeUs);
  }
}
