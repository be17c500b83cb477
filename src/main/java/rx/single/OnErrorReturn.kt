/*
 * Gives each subscription an observer that replaces an upstream error with the mapper's value.
 */
package rx.single

internal class OnErrorReturn<T>(
    private val upstream: Single<T>,
    internal val mapper: (Throwable) -> T,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        val observer = OnErrorReturnObserver(downstream, this)
        upstream.subscribe(observer)
    }
}
