// Stand-in for RxJava 2's io.reactivex.internal.schedulers.SingleScheduler under its renamed name.
package ds;

import io.reactivex.internal.schedulers.SingleScheduler;

public final class m_2 extends mr.s_2 {

    public m_2() {
        super(new SingleScheduler());
    }
}
