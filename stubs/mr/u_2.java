// Stand-in for RxJava 2's io.reactivex.SingleEmitter under its renamed name.
package mr;

public interface u_2<T> {

    void onSuccess(T value);

    void onError(Throwable error);

    boolean isDisposed();
}
