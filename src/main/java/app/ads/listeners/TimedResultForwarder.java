/*
 * Implements l1_2 by casting each result to y5_2 and passing it to n7_2.a together with a long
 * fixed at construction.
 */
package app.ads.listeners;

import com.my.target.n7_2;
import com.my.target.y5_2;

public final class TimedResultForwarder implements com.my.target.l1_2 {
    public final n7_2 owner;
    public final long timestamp;

    public TimedResultForwarder(n7_2 timedSink, long j) {
        this.owner = timedSink;
        this.timestamp = j;
    }

    @Override
    public final void a(Object obj) {
        // The long comes first, and results that are not y5_2 throw ClassCastException.
        this.owner.a(this.timestamp, (y5_2) obj);
    }
}
