/*
 * Holds an R1 and an int fixed at construction, and when run passes both to the static R1.x in
 * that order.
 */
package app.callbacks;

import com.inmobi.media.R1;

public final class RecordDelegate implements Runnable {

    public final R1 recorder;
    public final int overrideIterations;

    public RecordDelegate(R1 schedule, int iterations) {
        this.recorder = schedule;
        this.overrideIterations = iterations;
    }

    @Override
    public final void run() {
        R1.x(recorder, overrideIterations);
    }
}
