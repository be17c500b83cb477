// Stand-in for RxJava 2's io.reactivex.internal.disposables.DisposableHelper, working on references of
// rx.disposables.DisposableHandle.
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;
import rx.disposables.DisposableHandle;

public enum DisposableHelper implements DisposableHandle {
    DISPOSED;

    public static boolean isDisposed(DisposableHandle d) {
        return d == DISPOSED;
    }

    public static boolean setOnce(AtomicReference<DisposableHandle> field, DisposableHandle d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean replace(AtomicReference<DisposableHandle> field, DisposableHandle d) {
        for (;;) {
            DisposableHandle current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    public static boolean dispose(AtomicReference<DisposableHandle> field) {
        DisposableHandle current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
