/*
 * Adapts the top-tracks source to the pagination interface, turning each fetched page into its
 * tracks plus a page and total-pages extra.
 */
package app.toptracks

import result.toResultWrapper
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class TopTracksPaginationSource(

    private val topTracksDataSource: TopTracksSource

) : PaginationDataSource<Track, MusicSetPageExtra>{

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {

        val result = topTracksDataSource.getTopTracks(page.requestedPage)
        val wrapper = result.toResultWrapper()

        // When the converted result has no data, including a successful null page, only its error
        // is passed on.
        return wrapper.data?.let {
            ResultWrapper(PageItem(it.tracks,MusicSetPageExtra(it.page, it.totalPages)))
        }?: ResultWrapper(error = wrapper.error)
    }
}
