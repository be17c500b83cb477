/*
 * Captures a GraphRequest callback with two long values and, when run, hands all three to static
 * l_2.a in the order callback, startTime, endTime.
 */
package app.facebook.bridge;

import com.facebook.GraphRequest;
import com.facebook.l_2;

public final class TimedCallbackRunnable implements Runnable {
    public final GraphRequest.b_2 callback;
    public final long startTime;
    public final long endTime;

    public TimedCallbackRunnable(GraphRequest.b_2 callback, long startTime, long endTime) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        l_2.a(this.callback, this.startTime, this.endTime);
    }
}
