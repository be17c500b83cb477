package app.artist

import app.data.source.ArtistTracksDataSource
import app.result.ResultWrapper
import net.solnoto.core.model.Track
import app.pagination.MusicSetPageExtra
import app.pagination.PageItem
import app.pagination.PageKey
import app.pagination.PaginationDataSource

class ArtistTracksPaginationDataSource(
    private val artistTracksDataSource: ArtistTracksDataSource,
    private val artistId: Long
) : PaginationDataSource<Track, MusicSetPageExtra> {

    /**
     * Forwards the one-based or zero-based page number unchanged; the data source decides which.
     */
    override suspend fun loadPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        val result = artistTracksDataSource.loadArtistTracks(artistId, page.pageNumber)
        val tracksPage = result.value
        // A null value is treated as failure even if result.error is also null, so callers can get
        // an empty error.
        return if (tracksPage != null) {
            ResultWrapper(
                PageItem(
                    items = tracksPage.tracks,
                    info = MusicSetPageExtra(
                        page = tracksPage.page,
                        maxPageCount = tracksPage.maxPageCount
                    )
                )
            )
        } else {
            ResultWrapper(error = result.error)
        }
    }
}
