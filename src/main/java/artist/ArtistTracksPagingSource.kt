/*
 * Presenter for the artist track list that loads pages of one fixed artist's tracks. The three
 * handlers passed to BaseContentListPresenter serve the shared list actions. This class only adds
 * fetchPage, which asks the repository for the requested page of this artist and returns the
 * wrapped result unchanged.
 */
package artist

import app.artist.ArtistTracksRepository
import app.content.BaseContentListPresenter
import app.content.ListView
import app.content.ListPresenter as PageLoader
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.ListPage

class ArtistTracksPagingSource(
    private val artistId: Long,
    private val artistTracksRepository: ArtistTracksRepository,
    changePlayQueueUseCase: PlayQueueInteractor,
    clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    clickDownloadTrackUseCase: DownloadTrackClickHandler
) : BaseContentListPresenter<ListView>(
    changePlayQueueUseCase,
    clickOnTrackToPlayOrPauseUseCase,
    clickDownloadTrackUseCase
), PageLoader<ListView> {

    override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> {

        val result = artistTracksRepository.loadArtistTracks(artistId, page)

        return result
    }

}
