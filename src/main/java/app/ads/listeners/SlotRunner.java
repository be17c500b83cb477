/*
 * Runnable that calls the no-argument b() on the held s9_2.
 */
package app.ads.listeners;

import com.my.target.s9_2;

public final class SlotRunner implements Runnable {
    public final s9_2 target;

    public SlotRunner(s9_2 taskRunner) {
        this.target = taskRunner;
    }

    @Override
    public final void run() {
        this.target.b();
    }
}
