/*
 * Defers we_2.a with a we_2 and a raw Map held by reference, so entries changed before run are
 * visible to we_2.a.
 */
package app.callbacks;

import com.inmobi.media.we_2;

import java.util.Map;

public final class BoundWe2MapRunnable implements Runnable {
    public final we_2 target;
    public final Map map;

    public BoundWe2MapRunnable(we_2 target, Map map) {
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        we_2.a(this.target, this.map);
    }
}
