/*
 * A base for one-shot disposables. dispose marks the handle as disposed once, then runs the
 * subclass's onDispose on the Android main thread. It runs directly when already on that thread,
 * and otherwise is scheduled through the RxAndroid main-thread scheduler.
 */
package util.rx;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rx.disposables.DisposableHandle;

public abstract class DisposableBase implements DisposableHandle {
    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call run onDispose, even when calls race or
        // repeat. isDisposed turns true at once, possibly before the scheduled onDispose has run.
        if (this.disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }
}
