// Stand-in for RxJava 2's io.reactivex.ObservableSource under its renamed name.
package mr;

import io.reactivex.Observer;

public interface p_2<T> extends io.reactivex.ObservableSource<T> {

    /** subscribe */
    void a(r_2<? super T> observer);

    @Override
    default void subscribe(Observer<? super T> observer) {
        a(r_2.of(observer));
    }
}
