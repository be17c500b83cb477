/*
 * Adapts ObreLioDataSource to the generic pager for one fixed compilation name. Each fetchPage
 * asks for the requested page number, converts the Result2 to a ResultWrapper, and wraps the items
 * with their page numbers. When no data comes back, only the error is passed on, so the pager gets
 * an item-less result that carries the error.
 */
package musicset.data

import result.ResultWrapper
import net.solnoto.feature.music_set.api.MusicSet
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource
import result.toResultWrapper

class ObreLioByCompilationPaginationDataSource constructor(
    private val compilation: String,
    private val obreLioDataSource: ObreLioDataSource
) : PaginationDataSource<MusicSet, MusicSetPageExtra> {

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<MusicSet, MusicSetPageExtra>> {
        val pageResult =
            obreLioDataSource.getObreLioByCompilation(compilation, page.requestedPage).toResultWrapper()
        val data = pageResult.data
        return when {
            data != null -> {

                // The current and last page numbers are kept so the pager can tell whether to load
                // more.
                val items = PageItem(
                    data.items,
                    MusicSetPageExtra(data.currentPage, data.lastPage)
                )
                ResultWrapper(items)
            }

            else -> ResultWrapper<PageItem<MusicSet, MusicSetPageExtra>>(error = pageResult.error)
        }
    }


}
