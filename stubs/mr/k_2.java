// Stand-in for RxJava 2's io.reactivex.MaybeOnSubscribe under its renamed name.
package mr;

public interface k_2<T> {

    /** subscribe */
    void a(i_2<T> emitter) throws Exception;
}
