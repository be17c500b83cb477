// Stand-in for RxJava 2's io.reactivex.CompletableOnSubscribe under its renamed name.
package mr;

public interface d_2 {

    /** subscribe */
    void a(b_2 emitter) throws Exception;
}
