// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its renamed name.
package sr;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
