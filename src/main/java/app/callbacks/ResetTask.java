/*
 * Stateless Runnable whose only action is the no-argument s_2.e call.
 */
package app.callbacks;

import com.inmobi.media.s_2;

public final class ResetTask implements Runnable {

    @Override
    public final void run() {
        s_2.e();
    }

}
