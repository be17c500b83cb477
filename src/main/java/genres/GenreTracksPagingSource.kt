/*
 * Adapts a genre data source to the pagination contract: each requested page is fetched for one
 * fixed genre, and its Result2 is turned into a ResultWrapper. A successful page becomes a
 * PageItem holding the tracks, plus the page number and page count taken from the returned entity
 * as extra data. A success whose value is null yields a ResultWrapper with null data.
 */
package genres

import result.ResultWrapper
import net.solnoto.core.model.Track
import result.Result2
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class GenreTracksPagingSource(
    private val genresDataSource: GenresDataSource,
    private val genre: String
) : PaginationDataSource<Track, MusicSetPageExtra> {

    override suspend fun fetchPage(
        page: PageKey
    ): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        // page.requestedPage goes in as the page number and page.chunkSize as the chunk size, matching
        // getTracks(genre, page, chunkSize).
        return when (val resultSource = genresDataSource.getTracks(genre, page.requestedPage, page.chunkSize)) {
            is Result2.Success -> ResultWrapper(
                resultSource.value?.let { PageItem(it.tracks, MusicSetPageExtra(it.page, it.pagesCount)) }
            )
            is Result2.Error -> {
                // An Error without an exception gives an empty ResultWrapper, with neither data
                // nor error set.
                if (resultSource.exception != null) {
                    ResultWrapper(error = resultSource.exception)
                } else {
                    ResultWrapper()
                }
            }
        }
    }
}
