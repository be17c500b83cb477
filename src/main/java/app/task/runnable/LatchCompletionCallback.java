package app.task.runnable;

import java.util.concurrent.CountDownLatch;


/**
 * Completion callback that releases the latch a caller waits on, whatever the finishing error (which may be
 * null).
 */
public final class LatchCompletionCallback implements CompletionCallback {
    public final CountDownLatch latch;

    public LatchCompletionCallback(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(Throwable th) {
        this.latch.countDown();
    }
}
