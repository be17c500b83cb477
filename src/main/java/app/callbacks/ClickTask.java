/*
 * Stateless Runnable whose only work is calling the no-argument x2_2.a.
 */
package app.callbacks;

import com.inmobi.media.x2_2;

public final class ClickTask implements Runnable {

    @Override
    public final void run() {
        x2_2.a();
    }

}
