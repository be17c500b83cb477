// Stand-in for RxJava 2's io.reactivex.ObservableOnSubscribe under its renamed name.
package mr;

public interface o_2<T> {

    /** subscribe */
    void a(n_2<T> emitter) throws Exception;
}
