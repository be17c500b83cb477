/*
 * Static helper that asks AppModule for a PlaylistTracksPresenter built from a feed interactor, a
 * connection check, a play-track handler and a play-queue interactor, and passes the result
 * through checkNotNullFromProvides so that a null from the module throws instead of being
 * returned.
 */
package app.di3;

import app.cipher.StatusCheck;
import app.feed.interactor.FeedElementCoroutineInteractor;
import app.feed.presentation.PlaylistTracksPresenter;
import app.flags.mapping.PlayQueueInteractor;
import app.track.PlayTrackHandler;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<PlaylistTracksPresenter> {
	public static PlaylistTracksPresenter provide(AppModule module, FeedElementCoroutineInteractor coroutineInteractor, StatusCheck connectionRepository, PlayTrackHandler audioPlayer, PlayQueueInteractor featureRegistry) {
		return Preconditions.checkNotNullFromProvides(module.providePlaylistTracksPresenter(coroutineInteractor, connectionRepository, audioPlayer, featureRegistry));
	}
}
