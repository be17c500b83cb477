// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under the name its users give it.
package rx.disposables;

public interface DisposableHandle extends io.reactivex.disposables.Disposable {
}
