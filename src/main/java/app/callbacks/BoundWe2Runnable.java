/*
 * Calls the single-argument we_2.b with the captured we_2 each time it runs.
 */
package app.callbacks;

import com.inmobi.media.we_2;

public final class BoundWe2Runnable implements Runnable {
    public final we_2 target;

    public BoundWe2Runnable(we_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        we_2.b(this.target);
    }
}
