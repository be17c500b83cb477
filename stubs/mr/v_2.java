// Stand-in for RxJava 2's io.reactivex.SingleObserver under its renamed name.
package mr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface v_2<T> extends SingleObserver<T> {

    /** onSubscribe */
    void a(qr.b_2 d);

    @Override
    default void onSubscribe(Disposable d) {
        a(qr.b_2.of(d));
    }

    /** Hands a real RxJava SingleObserver on under this name. */
    static <T> v_2<T> of(final SingleObserver<T> o) {
        if (o instanceof v_2) {
            return (v_2<T>) o;
        }
        return new v_2<T>() {
            @Override public void a(qr.b_2 d) { o.onSubscribe(d); }
            @Override public void onSuccess(T value) { o.onSuccess(value); }
            @Override public void onError(Throwable e) { o.onError(e); }
        };
    }
}
