// Stand-in for RxJava 2's io.reactivex.ObservableEmitter under its renamed name.
package mr;

public interface n_2<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();
}
