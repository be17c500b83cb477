package threading;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Given to each of several parties as their completion callback: runs the target once, when the
 * last of the given number of parties has called it.
 */
public final class CompletionCounter implements Runnable {

    private final AtomicInteger remaining;
    private final Runnable target;

    public CompletionCounter(int count, Runnable target) {
        this.remaining = new AtomicInteger(count);
        this.target = target;
        if (count <= 0) {
            target.run();
        }
    }

    @Override
    public void run() {
        if (remaining.decrementAndGet() == 0) {
            target.run();
        }
    }
}
