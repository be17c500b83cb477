package app.paging

/**
 * Where a page stands: its page number and the page count. The feed fills them from the page's
 * date range.
 */
data class Pagination(val pageNumber: Long, val pageCount: Long)
