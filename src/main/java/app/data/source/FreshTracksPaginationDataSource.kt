/*
 * Serves the "fresh" track listing one page at a time for the pagination layer. Each requested
 * page number is fetched through the main music source, and the returned tracks and page counters
 * become one page item. When the source gives no payload, the result carries the source's error
 * instead.
 */
package app.data.source

import net.solnoto.core.model.Track
import result.ResultWrapper
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class FreshTracksPaginationDataSource(
    private val trackDataSource: MainMusicDataSource,
) : PaginationDataSource<Track, MusicSetPageExtra> {

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        // The page number goes over as text, so page 3 is requested as "3". The mode string
        // selects which listing the API returns.
        val result = trackDataSource.getTopOrFreshTracks(page.requestedPage.toString(), "fresh")
        val data = result.data
        return when {
            // Only a present data counts as success; otherwise the source exception is
            // forwarded as is, whatever it holds.
            data != null -> ResultWrapper(
                data = PageItem(
                    items = data.tracks,
                    pageList = MusicSetPageExtra(
                        current = data.page,
                        last = data.totalPages,
                    )
                )
            )
            else -> ResultWrapper(
                error = result.error
            )
        }
    }
}
