// Stand-in for RxJava 2's io.reactivex.internal.disposables.SequentialDisposable under its renamed name.
package tr;

import java.util.concurrent.atomic.AtomicReference;

public final class f_2 extends AtomicReference<qr.b_2> implements qr.b_2 {

    private static final long serialVersionUID = -754898800686245608L;

    /** replace */
    public boolean a(qr.b_2 next) {
        return b_2.e(this, next);
    }

    @Override
    public void dispose() {
        b_2.a(this);
    }

    @Override
    public boolean isDisposed() {
        return b_2.b(get());
    }
}
