/*
 * Defers v6_2.c with the captured v6_2 and String. It shares its fields with the runnables that
 * call v6_2.a and v6_2.b.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6StringCRunnable implements Runnable {
    public final v6_2 target;
    public final String value;

    public BoundV6StringCRunnable(v6_2 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        v6_2.c(this.target, this.value);
    }
}
