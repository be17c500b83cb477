/*
 * Creates five static s_2 instances when the class is initialized and exposes two of them through
 * getters that pass the stored field through a_2 before returning it. Four instances come from a_2
 * calls that are each given a Callable supplier, and the fifth comes from n_2.e(). Each supplier
 * reads the field of its own holder class, so the ds object there is constructed only when that
 * holder is first initialized, at the earliest on the supplier's first call.
 */
package app.scheduling;

import ds.m_2;
import ds.n_2;

import java.util.concurrent.Callable;

import hs.a_2;
import mr.s_2;

public final class Schedulers {

    static final s_2 SINGLE = a_2.h(new SingleSchedulerSupplier());

    static final s_2 COMPUTATION = a_2.e(new ComputationSchedulerSupplier());

    static final s_2 IO = a_2.f(new IoSchedulerSupplier());

    static final s_2 TRAMPOLINE = n_2.e();

    static final s_2 NEW_THREAD = a_2.g(new NewThreadSchedulerSupplier());

    public static s_2 getComputationScheduler() {
        return a_2.q(COMPUTATION);
    }

    public static s_2 getIoScheduler() {
        return a_2.s(IO);
    }

    static final class ComputationSchedulerSupplier implements Callable<s_2> {
        @Override
        public s_2 call() throws Exception {
            return ComputationHolder.s;
        }
    }

    static final class SingleSchedulerSupplier implements Callable<s_2> {
        @Override
        public s_2 call() throws Exception {
            return SingleHolder.s;
        }
    }

    static final class NewThreadSchedulerSupplier implements Callable<s_2> {
        @Override
        public s_2 call() throws Exception {
            return NewThreadHolder.s;
        }
    }

    static final class IoSchedulerSupplier implements Callable<s_2> {
        @Override
        public s_2 call() throws Exception {
            return IoHolder.s;
        }
    }

    /**
     * One holder per supplier keeps the constructions independent, so initializing one holder
     * builds none of the others.
     */
    static final class NewThreadHolder {
        static final s_2 s = new ds.e_2();
    }

    static final class IoHolder {
        static final s_2 s = new ds.d_2();
    }

    static final class ComputationHolder {
        static final s_2 s = new ds.b_2();
    }

    static final class SingleHolder {
        static final s_2 s = new m_2();
    }
}
