/*
 * Defers x2_2.a with a String, a boolean, a z5_2 and a Z1, passed in constructor order. The call
 * goes to x2_2, not to the stored z5_2, and the boolean is copied at construction.
 */
package app.callbacks;

import com.inmobi.media.Z1;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class BoundZ5ConfigRunnable implements Runnable {
    public final String name;
    public final boolean flag;
    public final z5_2 target;
    public final Z1 callback;

    public BoundZ5ConfigRunnable(String name, boolean flag, z5_2 target, Z1 callback) {
        this.name = name;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        x2_2.a(this.name, this.flag, this.target, this.callback);
    }
}
