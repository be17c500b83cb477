// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under its renamed name.
package qr;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {

    /** Hands a real RxJava Disposable on under this name. */
    static b_2 of(final Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
            @Override public void dispose() { d.dispose(); }
            @Override public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
