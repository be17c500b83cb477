/*
 * Fetches one page of results for a fixed query. It asks the search data source for the requested
 * page number. On success it wraps the items, with the next and total values as the page extra;
 * otherwise it passes the error through.
 */
package app.search.data

import net.solnoto.core.model.Track
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource
import result.ResultWrapper

class SearchCoroutinePaginationDataSource(
    private val searchDataSource: SearchDataSource,
    private val query: String
) : PaginationDataSource<Track, MusicSetPageExtra> {
    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        val trackCollectionResponse = searchDataSource.getSearchResponse(page.requestedPage, query)

        // Data wins when present; if both data and error are null, the result carries a null
        // error.
        trackCollectionResponse.data?.let {
            return ResultWrapper(
                data = PageItem(
                    items = it.items, pageList = MusicSetPageExtra(it.next, it.total)
                )
            )
        }

        return ResultWrapper(error = trackCollectionResponse.error)
    }
}
