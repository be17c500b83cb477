// Stand-in for RxJava 2's io.reactivex.Observer under its renamed name.
package mr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface r_2<T> extends Observer<T> {

    /** onSubscribe */
    void a(qr.b_2 d);

    @Override
    default void onSubscribe(Disposable d) {
        a(qr.b_2.of(d));
    }

    /** Hands a real RxJava Observer on under this name. */
    static <T> r_2<T> of(final Observer<T> o) {
        if (o instanceof r_2) {
            return (r_2<T>) o;
        }
        return new r_2<T>() {
            @Override public void a(qr.b_2 d) { o.onSubscribe(d); }
            @Override public void onNext(T value) { o.onNext(value); }
            @Override public void onError(Throwable e) { o.onError(e); }
            @Override public void onComplete() { o.onComplete(); }
        };
    }
}
