// Stand-in for RxJava 2's io.reactivex.internal.schedulers.TrampolineScheduler under its renamed name.
package ds;

import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class n_2 extends mr.s_2 {

    private static final n_2 INSTANCE = new n_2();

    private n_2() {
        super(TrampolineScheduler.instance());
    }

    /** instance */
    public static n_2 e() {
        return INSTANCE;
    }
}
