package app.data.source

import net.solnoto.core.model.Track
import results.ResultWrapper
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class FreshTracksPaginationDataSource(
    private val trackDataSource: MainMusicDataSource,
) : PaginationDataSource<Track, MusicSetPageExtra> {

    /**
     * Passes the page number as a decimal string under the "fresh" mode; the next key comes back
     * inside the response, not from page + 1.
     */
    override suspend fun getItemsChunk(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        val result = trackDataSource.getTopOrFreshTracks(page.pageNumber.toString(), "fresh")
        val data = result.successData
        return when {
            // Only a present successData counts as success; otherwise the source exception is
            // forwarded as is, whatever it holds.
            data != null -> ResultWrapper(
                successData = PageItem(
                    listData = data.tracks,
                    extra = MusicSetPageExtra(
                        pageKey = data.pageKey,
                        availableCount = data.availableCount,
                    )
                )
            )
            else -> ResultWrapper(
                exception = result.exception
            )
        }
    }
}
