/*
 * Stateless runnable that calls the static L3.N each time it runs, so instances are
 * interchangeable.
 */
package app.callbacks;

import com.inmobi.media.L3;

public final class L3NRunnable implements Runnable {
    @Override
    public final void run() {
        L3.N();
    }
}
