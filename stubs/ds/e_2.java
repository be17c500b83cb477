// Stand-in for RxJava 2's io.reactivex.internal.schedulers.NewThreadScheduler under its renamed name.
package ds;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public final class e_2 extends mr.s_2 {

    public e_2() {
        super(new NewThreadScheduler());
    }
}
