// Stand-in for RxJava 2's io.reactivex.SingleSource under the name app.operators' SingleResumeNext gives it.
package user.activity;

public interface SingleSource<T> {

    void subscribe(SingleObserver<? super T> observer);
}
