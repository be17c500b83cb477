// Stand-in for RxJava 2's io.reactivex.MaybeSource under the name app.operators' Maybe operators give it.
package user.activity;

public interface MaybeSource<T> {

    void subscribe(MaybeObserver<? super T> observer);
}
