package reactive

/** A subscription or resource that can be released once. */
interface Disposable {
    fun dispose()

    val isDisposed: Boolean
}
