/*
 * Dagger provider method that delegates presenter creation to PlaylistScreenFactory, passing the
 * repository, context, play-queue, play, download and place dependencies through unchanged.
 */
package app.playlists;

import android.content.Context;

import app.playlist.data.PlaylistRepository;

import di.Factory;
import dagger.internal.Preconditions;

import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

import app.flags.mapping.PlayQueueInteractor;
import app.flags.mapping.PlaceProvider;

import app.playlist.view.PlaylistPresenter;

public final class ProviderFactory implements Factory<PlaylistPresenter> {
    /**
     * The method is static and holds no state; each call goes to createPresenter again.
     */
    public static PlaylistPresenter createProvider(
            PlaylistScreenFactory playlistScreenFactory,
            PlaylistRepository playlistRepository,
            Context context,
            PlayQueueInteractor playQueueInteractor,
            PlayTrackHandler playTrackHandler,
            DownloadTrackClickHandler downloadTrackClickHandler,
            PlaceProvider placeProvider
    ) {
        // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null,
        // so callers never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(playlistScreenFactory.createPresenter(
                playlistRepository,
                context,
                playQueueInteractor,
                playTrackHandler,
                downloadTrackClickHandler,
                placeProvider
        ));
    }
}
