// Stand-in for RxJava 2's io.reactivex.SingleOnSubscribe under its renamed name.
package mr;

public interface w_2<T> {

    /** subscribe */
    void a(u_2<T> emitter) throws Exception;
}
