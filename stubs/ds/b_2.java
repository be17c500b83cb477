// Stand-in for RxJava 2's io.reactivex.internal.schedulers.ComputationScheduler under its renamed name.
package ds;

import io.reactivex.internal.schedulers.ComputationScheduler;

public final class b_2 extends mr.s_2 {

    public b_2() {
        super(new ComputationScheduler());
    }
}
