// Stand-in for RxJava 2's io.reactivex.MaybeObserver under the name app.operators' Maybe operators give it.
package user.activity;

import rx.disposables.DisposableHandle;

public interface MaybeObserver<T> {

    void onSubscribe(DisposableHandle d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
