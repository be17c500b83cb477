// Stand-in for RxJava 2's io.reactivex.functions.Function under its renamed name.
package sr;

public interface f_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
