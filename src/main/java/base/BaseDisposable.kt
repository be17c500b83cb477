package base

/**
 * Something that releases what it holds once it is no longer needed.
 */
interface BaseDisposable {
    fun dispose()
}
