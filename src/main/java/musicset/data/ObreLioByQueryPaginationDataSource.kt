/*
 * Wraps search results for one fixed query as pages for the pagination layer. Each fetchPage asks
 * the data source for the requested page of that query. On success it returns the items with the
 * current and last page numbers, and otherwise it passes the error on.
 */
package musicset.data

import result.ResultWrapper
import result.toResultWrapper
import net.solnoto.feature.music_set.api.MusicSet
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class ObreLioByQueryPaginationDataSource(
    private val query: String,
    private val obreLioDataSource: ObreLioDataSource
) : PaginationDataSource<MusicSet, MusicSetPageExtra> {

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<MusicSet, MusicSetPageExtra>> {
        // Only page.requestedPage comes from the caller, because the query is fixed when this
        // object is built.
        val dto =
            obreLioDataSource.getObreLioByQuery(
                    query,
                    page.requestedPage
                ).toResultWrapper()
        val pageDto = dto.data
        if (pageDto != null) {
            return ResultWrapper(
                data = PageItem(
                    items = pageDto.items,
                    pageList = MusicSetPageExtra(pageDto.currentPage, pageDto.lastPage)
                )
            )
        }
        return ResultWrapper(error = dto.error)
    }

}
