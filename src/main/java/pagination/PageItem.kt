/*
 * One fetched page: its items plus the page state returned with them.
 */
package pagination

data class PageItem<T, P : PageList>(
    val items: List<T>,
    val pageList: P
) {
    override fun toString(): String =
        "CoroutinePaginationListChunk(items=$items, pageList=$pageList)"
}
