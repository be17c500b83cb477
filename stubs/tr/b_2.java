// Stand-in for RxJava 2's io.reactivex.internal.disposables.DisposableHelper under its renamed name,
// working on references of the renamed Disposable (qr.b_2).
package tr;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

public enum b_2 implements qr.b_2 {
    DISPOSED;

    /** isDisposed */
    public static boolean b(qr.b_2 d) {
        return d == DISPOSED;
    }

    /** replace: sets d without disposing the old one; disposes d if the field is already disposed. */
    public static boolean e(AtomicReference<qr.b_2> field, qr.b_2 d) {
        for (;;) {
            qr.b_2 current = field.get();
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

    /** setOnce: sets d if the field is empty; disposes d otherwise. */
    public static boolean j(AtomicReference<qr.b_2> field, qr.b_2 d) {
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

    /** dispose: disposes what the field holds and marks it disposed. */
    public static boolean a(AtomicReference<qr.b_2> field) {
        qr.b_2 current = field.get();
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

    /** validate: true if current is empty and next is set. */
    public static boolean m(qr.b_2 current, qr.b_2 next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
