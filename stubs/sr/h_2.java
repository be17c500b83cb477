// Stand-in for RxJava 2's io.reactivex.functions.Predicate under its renamed name.
package sr;

public interface h_2<T> extends io.reactivex.functions.Predicate<T> {
}
