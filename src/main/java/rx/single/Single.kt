/*
 * Base for sources that deliver one item or one error; create wraps a function.
 */
package rx.single

abstract class Single<T> {

    abstract fun subscribe(downstream: SingleObserver<T>)

    companion object {

        fun <T> create(source: () -> T): Single<T> {
            return FromSupplier(source)
        }
    }
}
