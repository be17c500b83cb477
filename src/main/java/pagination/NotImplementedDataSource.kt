/*
 * Stub data source whose fetchPage throws a Throwable instead of returning a result.
 */
package pagination

import result.ResultWrapper

class NotImplementedDataSource<T, P : PageList> : PaginationDataSource<T, P> {
    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<T, P>> {
        throw Throwable("Not implemented")
    }
}
