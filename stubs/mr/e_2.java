// Stand-in for RxJava 2's io.reactivex.CompletableSource under its renamed name.
package mr;

public interface e_2 extends io.reactivex.CompletableSource {
}
