/*
 * Implements a3_2.b_2 by handing the CountDownLatch and the received flag to the static
 * a3_2.a(CountDownLatch, boolean).
 */
package app.ads.listeners;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements com.my.target.a3_2.b_2 {
    public final CountDownLatch latch;

    public LatchReleaser(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void a(boolean z) {
        com.my.target.a3_2.a(this.latch, z);
    }
}
