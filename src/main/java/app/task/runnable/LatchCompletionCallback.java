package app.task.runnable;

import java.util.concurrent.CountDownLatch;

import ru.rustore.sdk.core.tasks.Task;

/**
 * Completion callback that passes the finishing error, which may be null, along with the latch to
 * Task.c.
 */
public final class LatchCompletionCallback implements CompletionCallback {
    public final CountDownLatch latch;

    public LatchCompletionCallback(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(Throwable th) {
        Task.c(this.latch, th);
    }
}
