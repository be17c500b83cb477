// Stand-in for RxJava 2's io.reactivex.ObservableEmitter under the name its Java users give it; the same
// emitter as n_2.
package mr;

public interface ObservableEmitter<T> extends n_2<T> {
}
