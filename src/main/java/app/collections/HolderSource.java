/*
 * Supplies a holder lazily as an RxJava Single through createHolder.
 */
package app.collections;

import io.reactivex.Single;

public interface HolderSource<T> {

    Single<T> createHolder();
}
