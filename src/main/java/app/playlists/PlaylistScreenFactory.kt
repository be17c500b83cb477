/*
 * Builds the playlist detail presenter. createPresenter passes through the caller's repository and
 * its four queue and track handlers. It adds two dependencies it makes itself from the same
 * Context: a PlaylistContextProvider and the application component's cacheStore. The result is
 * returned as the PlaylistPresenter type, so callers see only that interface.
 */
package app.playlists

import android.content.Context
import android.content.res.Resources
import app.extensions.getApp
import app.flags.mapping.PlaceProvider
import app.flags.mapping.PlayQueueInteractor
import app.playlist.data.PlaylistRepository
import app.playlist.view.PlaylistPresenter
import app.playlist3.PlaylistDetailPresenter
import loader.PlaylistDetailLoaderProvider as PlaylistContextProvider
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler

class PlaylistScreenFactory {

    fun createPresenter(
        playlistsInteractor: PlaylistRepository,
        context: Context,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler,
        getCurrentPlayingTrackPlaceUseCase: PlaceProvider
    ): PlaylistPresenter {
        // Resources are read once here and passed in beside the context-based provider and the
        // cacheStore.
        val resources: Resources = context.resources
        // Arguments are positional, so their order must match the PlaylistDetailPresenter
        // constructor; the backup manager comes from the application's graph, not from the caller.
        return PlaylistDetailPresenter(
            playlistsInteractor,
            PlaylistContextProvider(context),
            context.getApp().appComponent.cacheStore,
            resources,
            changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase,
            getCurrentPlayingTrackPlaceUseCase,
        )
    }
}
