// Stand-in for RxJava 2's io.reactivex.CompletableEmitter under its renamed name.
package mr;

public interface b_2 {

    void onComplete();

    void onError(Throwable error);

    boolean isDisposed();
}
