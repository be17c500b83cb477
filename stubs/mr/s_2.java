// Stand-in for RxJava 2's io.reactivex.Scheduler under its renamed name: it hands the work on to a real
// Scheduler.
package mr;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

public class s_2 {

    final Scheduler real;

    public s_2(Scheduler real) {
        this.real = real;
    }

    /** scheduleDirect */
    public qr.b_2 b(Runnable run) {
        return qr.b_2.of(real.scheduleDirect(run));
    }

    /** scheduleDirect with a delay */
    public qr.b_2 c(Runnable run, long delay, TimeUnit unit) {
        return qr.b_2.of(real.scheduleDirect(run, delay, unit));
    }
}
