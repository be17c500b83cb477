package reactive

import java.util.concurrent.atomic.AtomicBoolean

/** A disposable that only records that it was disposed. */
class SimpleDisposable : Disposable {

    private val disposed = AtomicBoolean()

    override fun dispose() {
        disposed.set(true)
    }

    override val isDisposed: Boolean
        get() = disposed.get()
}
