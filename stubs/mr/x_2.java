// Stand-in for RxJava 2's io.reactivex.SingleSource under its renamed name.
package mr;

import io.reactivex.SingleObserver;

public interface x_2<T> extends io.reactivex.SingleSource<T> {

    /** subscribe */
    void a(v_2<? super T> observer);

    @Override
    default void subscribe(SingleObserver<? super T> observer) {
        a(v_2.of(observer));
    }
}
