/*
 * Supplies a store as an RxJava Observable through createStore.
 */
package app.collections;

import io.reactivex.Observable;

public interface StoreSource<T> {

    Observable<T> createStore();
}
