// Stand-in for RxJava 2's io.reactivex.ObservableOnSubscribe under the name its Java users give it.
package mr;

public interface ObservableOnSubscribe<T> {

    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
