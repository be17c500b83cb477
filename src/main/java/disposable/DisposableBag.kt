package disposable

import reactive.Disposable

/**
 * Holds subscriptions so that one call releases them all.
 */
class DisposableBag {
    private val disposables = mutableListOf<Disposable>()

    @Synchronized
    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Disposes every held subscription and forgets them; the bag can be used again. */
    @Synchronized
    fun clear() {
        disposables.forEach { if (!it.isDisposed) it.dispose() }
        disposables.clear()
    }
}
