// Stand-in for RxJava 2's io.reactivex.internal.disposables.SequentialDisposable, holding a
// rx.disposables.DisposableHandle.
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposables.DisposableHandle;

public final class SequentialDisposable extends AtomicReference<DisposableHandle> implements DisposableHandle {

    private static final long serialVersionUID = -754898800686245608L;

    public boolean replace(DisposableHandle next) {
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
