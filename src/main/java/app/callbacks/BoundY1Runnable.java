/*
 * Calls Y1.a with the Y1 captured at construction whenever run executes.
 */
package app.callbacks;

import com.inmobi.media.Y1;

public final class BoundY1Runnable implements Runnable {
    public final Y1 target;

    public BoundY1Runnable(Y1 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Y1.a(this.target);
    }
}
