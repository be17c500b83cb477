/*
 * Request passed to fetchPage; the defaults ask for page 1 with 20 items and no start date.
 */
package pagination

data class PageKey(
    val requestedPage: Int = 1,
    val dateFrom: Long? = null,
    val chunkSize: Int = 20
) {
    override fun toString(): String =
        "Page(requestedPage=$requestedPage, dateFrom=$dateFrom, chunkSize=$chunkSize)"
}
