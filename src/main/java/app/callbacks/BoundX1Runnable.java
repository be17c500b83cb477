/*
 * Calls x1_2.a with the x1_2 captured at construction whenever the runnable executes.
 */
package app.callbacks;

import com.inmobi.media.x1_2;

public final class BoundX1Runnable implements Runnable {
    public final x1_2 target;

    public BoundX1Runnable(x1_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        x1_2.a(this.target);
    }
}
