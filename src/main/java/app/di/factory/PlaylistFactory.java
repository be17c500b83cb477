/*
 * Supplies a PlayerController by asking the presenter factory for a playlist presenter built from
 * the use case, the queue interactor and both track handlers.
 */
package app.di.factory;

import app.flags.mapping.PlayQueueInteractor;
import app.playlist.domain.PlaylistUseCase;
import app.playlist.picker.PlayerController;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

public final class PlaylistFactory implements ok.e_2<PlayerController> {
    /**
     * Needs no instance; a null presenter makes the check throw NullPointerException instead of
     * being returned.
     */
    public static PlayerController create(PlaylistPresenterFactory playlistPresenterFactory, PlaylistUseCase playlistUseCase, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        // The presenter result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playlistPresenterFactory.createPlaylistPresenter(playlistUseCase, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
