// Stand-in for RxJava 2's io.reactivex.MaybeEmitter under its renamed name.
package mr;

public interface i_2<T> {

    void onSuccess(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();
}
