/*
 * Builds the playlist presenter: the method takes four collaborators and returns a new
 * PlaylistsSearchPresenterImpl typed as PlayerController, passing them through in the order
 * received.
 */
package app.di.factory

import app.flags.mapping.PlayQueueInteractor
import app.playlist.domain.PlaylistUseCase
import app.playlist.picker.PlayerController
import app.playlists.presentation.PlaylistsSearchPresenterImpl
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler

class PlaylistPresenterFactory {

    fun createPlaylistPresenter(
        getPlaylistUseCase: PlaylistUseCase,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler
    ): PlayerController {
        // Each call creates a fresh instance; the factory keeps nothing between calls.
        return PlaylistsSearchPresenterImpl(
            getPlaylistUseCase,
            changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase
        )
    }
}
