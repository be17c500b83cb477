/*
 * Defers the we_2.a overload taking a String, passing the captured we_2 and String in that order.
 */
package app.callbacks;

import com.inmobi.media.we_2;

public final class BoundWe2StringRunnable implements Runnable {
    public final we_2 target;
    public final String value;

    public BoundWe2StringRunnable(we_2 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        we_2.a(this.target, this.value);
    }
}
