// Stand-in for RxJava 2's io.reactivex.internal.schedulers.IoScheduler under its renamed name.
package ds;

import io.reactivex.internal.schedulers.IoScheduler;

public final class d_2 extends mr.s_2 {

    public d_2() {
        super(new IoScheduler());
    }
}
