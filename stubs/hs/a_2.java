// Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its renamed name: the scheduler
// hooks, which pass the scheduler through unchanged as the real ones do when no hook is set.
package hs;

import java.util.concurrent.Callable;

import mr.s_2;

public final class a_2 {

    private a_2() {
    }

    private static s_2 call(Callable<s_2> supplier) {
        if (supplier == null) {
            throw new NullPointerException("Scheduler Callable can't be null");
        }
        try {
            s_2 scheduler = supplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** initComputationScheduler */
    public static s_2 e(Callable<s_2> supplier) {
        return call(supplier);
    }

    /** initIoScheduler */
    public static s_2 f(Callable<s_2> supplier) {
        return call(supplier);
    }

    /** initNewThreadScheduler */
    public static s_2 g(Callable<s_2> supplier) {
        return call(supplier);
    }

    /** initSingleScheduler */
    public static s_2 h(Callable<s_2> supplier) {
        return call(supplier);
    }

    /** onComputationScheduler */
    public static s_2 q(s_2 scheduler) {
        return scheduler;
    }

    /** onIoScheduler */
    public static s_2 s(s_2 scheduler) {
        return scheduler;
    }
}
