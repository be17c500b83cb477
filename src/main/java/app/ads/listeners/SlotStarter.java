/*
 * Runnable that calls the no-argument a() on the held s9_2, where SlotRunner calls b().
 */
package app.ads.listeners;

import com.my.target.s9_2;

public final class SlotStarter implements Runnable {
    public final s9_2 target;

    public SlotStarter(s9_2 taskRunner) {
        this.target = taskRunner;
    }

    @Override
    public final void run() {
        this.target.a();
    }
}
