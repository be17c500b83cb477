/*
 * Supplies the unfiltered music set list page by page. fetchPage requests page.requestedPage from
 * the data source and, when data is present, returns its items with the current and last page
 * numbers; otherwise it returns the error.
 */
package musicset.data

import result.ResultWrapper
import result.toResultWrapper
import net.solnoto.feature.music_set.api.MusicSet
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class ObreLioPaginationDataSource(private val obreLioDataSource: ObreLioDataSource) :
    PaginationDataSource<MusicSet, MusicSetPageExtra> {
    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<MusicSet, MusicSetPageExtra>> {
        val dto = obreLioDataSource.getObreLioList(
                page.requestedPage
            ).toResultWrapper()
        val pageDto = dto.data
        // A null data value falls through to the error return below.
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
