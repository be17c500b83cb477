/*
 * Gives each subscription its own DisposeObserver, which calls onDispose when disposed early.
 */
package rx.single

internal class DisposeSingle<T>(
    private val upstream: Single<T>,
    internal val onDispose: () -> Unit,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val observer = DisposeObserver(downstream, this)
        upstream.subscribe(observer)
    }
}
