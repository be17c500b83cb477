/*
 * Loads one requested page of an artist's tracks and packages it as a ListPage that can load
 * further pages itself.
 */
package app.artist

import app.data.source.ArtistTracksDataSource
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra

class ArtistTracksRepository(
    private val artistTracksDataSource: ArtistTracksDataSource
) {

    suspend fun loadArtistTracks(artistId: Long, page: Int): ResultWrapper<ListPage<Track>> {
        val result = artistTracksDataSource.loadArtistTracks(artistId, page)
        val tracksPage = result.data
        return if (tracksPage != null) {
            // The loaded tracks become alreadyLoadedItems and the page numbers seed
            // MusicSetPageExtra, while the attached ArtistTracksPaginationDataSource, built with
            // the same source and artist id, fetches later pages.
            ResultWrapper(
                ContentId(
                    dataSource = ArtistTracksPaginationDataSource(artistTracksDataSource, artistId),
                    pageList = MusicSetPageExtra(
                        current = tracksPage.page,
                        last = tracksPage.totalPages
                    ),
                    alreadyLoadedItems = tracksPage.tracks
                )
            )
        } else {
            // When data is missing, the error passes through unchanged.
            ResultWrapper(error = result.error)
        }
    }

}
