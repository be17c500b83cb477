// Stand-in for RxJava 2's io.reactivex.MaybeSource under its renamed name.
package mr;

public interface l_2<T> extends io.reactivex.MaybeSource<T> {
}
