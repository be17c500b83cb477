/*
 * Stateless Runnable whose only action is calling the no-argument s_2.d.
 */
package app.callbacks;

import com.inmobi.media.s_2;

public final class StopTask implements Runnable {

    @Override
    public final void run() {
        s_2.d();
    }

}
