// Stand-in for RxJava 2's io.reactivex.Single under the name app.operators' SingleResumeNext gives it: a
// subscription goes to the operator's subscribeActual.
package user.activity;

public abstract class Flow2<T> implements SingleSource<T> {

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(SingleObserver<? super T> observer);
}
