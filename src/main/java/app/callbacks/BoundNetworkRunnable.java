/*
 * Carries an Android Network handle to the static r3_2.b, invoking it each time the runnable runs.
 */
package app.callbacks;

import android.net.Network;

import com.inmobi.media.r3_2;

public final class BoundNetworkRunnable implements Runnable {
    public final Network network;

    public BoundNetworkRunnable(Network network) {
        this.network = network;
    }

    @Override
    public final void run() {
        r3_2.b(this.network);
    }
}
