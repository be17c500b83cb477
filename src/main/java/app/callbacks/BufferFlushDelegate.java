/*
 * Keeps one lf_2 instance and, when run, passes it to the static kf_2.a; the reference is fixed at
 * construction.
 */
package app.callbacks;

import com.inmobi.media.kf_2;
import com.inmobi.media.lf_2;

public final class BufferFlushDelegate implements Runnable {

    public final lf_2 state;

    public BufferFlushDelegate(lf_2 starterWithZeroDelay) {
        this.state = starterWithZeroDelay;
    }

    @Override
    public final void run() {
        kf_2.a(state);
    }
}
