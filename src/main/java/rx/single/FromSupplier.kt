/*
 * Turns a plain function into a Single: each subscription gets a fresh disposable, calls the
 * function, and delivers its result or thrown error unless downstream disposed in the meantime.
 */
package rx.single

import reactive.SimpleDisposable

class FromSupplier<T>(private val source: () -> T) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val d = SimpleDisposable()
        downstream.onSubscribe(d)
        if(!d.isDisposed) {
            runCatching {
                source()
            }.onSuccess {
                if(!d.isDisposed) {
                    downstream.onSuccess(it)
                }
            }.onFailure {
                if(!d.isDisposed) {
                    downstream.onError(it)
                }
            }
        }
    }
}
