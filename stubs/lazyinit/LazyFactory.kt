// Stand-in for Kotlin's lazy { } under its renamed name lazyinit.LazyFactory.create.
package lazyinit

object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
