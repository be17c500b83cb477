// Stand-in for RxJava 2's io.reactivex.SingleObserver under the name app.operators' SingleResumeNext gives it.
package user.activity;

import rx.disposables.DisposableHandle;

public interface SingleObserver<T> {

    void onSubscribe(DisposableHandle d);

    void onSuccess(T value);

    void onError(Throwable e);
}
