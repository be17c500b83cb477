/*
 * Fetches one page for a PageKey, wrapping its items and new page state.
 */
package pagination

import result.ResultWrapper

interface PaginationDataSource<T, P : PageList> {
    suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<T, P>>
}
