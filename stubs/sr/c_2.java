// Stand-in for RxJava 2's io.reactivex.functions.BiFunction under its renamed name.
package sr;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
