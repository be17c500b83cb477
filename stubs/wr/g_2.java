// Stand-in for RxJava 2's io.reactivex.internal.observers.DeferredScalarDisposable under its renamed
// name: it hands on to the real one.
package wr;

import io.reactivex.internal.observers.DeferredScalarDisposable;
import mr.r_2;

public class g_2<T> extends DeferredScalarDisposable<T> implements qr.b_2 {

    private static final long serialVersionUID = -5502432239815349361L;

    /** downstream */
    protected final r_2<? super T> b;

    public g_2(r_2<? super T> downstream) {
        super(downstream);
        this.b = downstream;
    }

    /** complete */
    public final void f(T value) {
        complete(value);
    }

    /** error */
    public final void h(Throwable error) {
        error(error);
    }
}
