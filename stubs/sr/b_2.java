// Stand-in for RxJava 2's io.reactivex.functions.BiConsumer under its renamed name.
package sr;

public interface b_2<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
}
