package app.artist

import app.data.source.ArtistTracksDataSource
import app.result.ResultWrapper
import net.solnoto.core.model.Track
import app.pagination.ContentId
import app.pagination.ListPage
import app.pagination.MusicSetPageExtra

class ArtistTracksRepository(
    private val artistTracksDataSource: ArtistTracksDataSource
) {

    /**
     * Loads the first page and attaches a pagination source for the same artist, so later pages
     * are fetched with the same artistId.
     */
    suspend fun loadArtistTracks(artistId: Long, page: Int): ResultWrapper<ListPage<Track>> {
        val result = artistTracksDataSource.loadArtistTracks(artistId, page)
        val tracksPage = result.value
        // With no page value, no pagination source is created and only the error is returned.
        return if (tracksPage != null) {
            ResultWrapper(
                ContentId(
                    paginationDataSource = ArtistTracksPaginationDataSource(artistTracksDataSource, artistId),
                    info = MusicSetPageExtra(
                        page = tracksPage.page,
                        maxPageCount = tracksPage.maxPageCount
                    ),
                    items = tracksPage.tracks
                )
            )
        } else {
            ResultWrapper(error = result.error)
        }
    }

}
