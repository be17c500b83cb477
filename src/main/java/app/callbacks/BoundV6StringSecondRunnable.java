/*
 * Defers the two-argument v6_2.b with the captured v6_2 and String. The three-argument v6_2.b is
 * reached through the two-string runnable instead.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6StringSecondRunnable implements Runnable {
    public final v6_2 target;
    public final String value;

    public BoundV6StringSecondRunnable(v6_2 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        v6_2.b(this.target, this.value);
    }
}
