/*
 * Defers q8_2.a with an untyped Object and a q8_2. The Object is stored as given, so any type, or
 * null, reaches q8_2.a.
 */
package app.callbacks;

import com.inmobi.media.q8_2;

public final class BoundQ8ObjectRunnable implements Runnable {
    public final Object target;
    public final q8_2 listener;

    public BoundQ8ObjectRunnable(Object target, q8_2 listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        q8_2.a(this.target, this.listener);
    }
}
