/*
 * Receives a subscription's Disposable, then its error or its item.
 */
package rx.single

import reactive.Disposable

interface SingleObserver<T> {

    fun onSubscribe(d: Disposable)

    fun onError(e: Throwable)

    fun onSuccess(item: T)
}
