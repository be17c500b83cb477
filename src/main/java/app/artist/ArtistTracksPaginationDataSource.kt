/*
 * Adapts the artist-track data source to the generic pagination interface for one fixed artist.
 * fetchPage loads the requested page number and, on success, turns the tracks plus current and
 * total page counts into a PageItem.
 */
package app.artist

import app.data.source.ArtistTracksDataSource
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class ArtistTracksPaginationDataSource(
    private val artistTracksDataSource: ArtistTracksDataSource,
    private val artistId: Long
) : PaginationDataSource<Track, MusicSetPageExtra> {

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        // Only requestedPage of the key is used; the artist id comes from the constructor.
        val result = artistTracksDataSource.loadArtistTracks(artistId, page.requestedPage)
        val tracksPage = result.data
        return if (tracksPage != null) {
            ResultWrapper(
                PageItem(
                    items = tracksPage.tracks,
                    pageList = MusicSetPageExtra(
                        current = tracksPage.page,
                        last = tracksPage.totalPages
                    )
                )
            )
        } else {
            // With no data, the source's error is forwarded, even if it is null.
            ResultWrapper(error = result.error)
        }
    }
}
