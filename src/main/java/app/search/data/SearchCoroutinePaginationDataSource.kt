package app.search.data

import net.solnoto.core.model.Track
import paging.MusicSetPageExtra
import paging.PageItem
import paging.PageKey
import paging.PaginationDataSource
import result.ResultWrapper

class SearchCoroutinePaginationDataSource(
    private val searchDataSource: SearchDataSource,
    private val query: String
) : PaginationDataSource<Track, MusicSetPageExtra> {
    /**
     * Page numbers come straight from the key and are passed to the search source, which rejects
     * zero or negative pages.
     */
    override suspend fun getItemsChunk(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        val trackCollectionResponse = searchDataSource.getSearchResponse(page.number, query)

        // A response with data wins; otherwise its error is passed on, which may itself be null.
        trackCollectionResponse.data?.let {
            return ResultWrapper(
                data = PageItem(
                    data = it.items, extra = MusicSetPageExtra(it.next, it.total)
                )
            )
        }

        return ResultWrapper(error = trackCollectionResponse.error)
    }
}
