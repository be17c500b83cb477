/*
 * Static setters that inject dependencies into a FeedFragment by writing its fields directly, with
 * no null check or other logic. Each method fills the one field whose type matches its second
 * parameter, not the field its name suggests; setQueueStore, for instance, sets the presenter
 * field. The fields must be reachable from this package for these writes to compile.
 */
package app.news.ui;

import analytics2.EventLogger;
import app.bridge.CacheStore;
import app.track.constraint.TrackConstraints;
import app.track.DownloadTrackClickHandler;
import app.playback.MusicServiceConnection;
import app.feed.presentation.PlaylistTracksPresenter;

/** Field injection helpers for {@link FeedFragment}. */
public final class PlayerFieldSetters {
    public static void setDownloadManager(FeedFragment feedFragment, TrackConstraints trackConstraints) {
        feedFragment.trackConstraintHelper = trackConstraints;
    }

    public static void setPlayerSource(FeedFragment feedFragment, CacheStore cacheStore) {
        feedFragment.cacheStore = cacheStore;
    }

    public static void setPlayerState(FeedFragment feedFragment, DownloadTrackClickHandler downloadTrackClickHandler) {
        feedFragment.clickDownloadTrackUseCase = downloadTrackClickHandler;
    }

    /**
     * Sets the event logger field, despite the repository-style method name.
     */
    public static void setPlaylistRepository(FeedFragment feedFragment, EventLogger eventLogger) {
        feedFragment.eventLogger = eventLogger;
    }

    public static void setQueueStore(FeedFragment feedFragment, PlaylistTracksPresenter playlistTracksPresenter) {
        feedFragment.presenter = playlistTracksPresenter;
    }

    public static void setSettingsStore(FeedFragment feedFragment, MusicServiceConnection musicServiceConnection) {
        feedFragment.musicServiceConnection = musicServiceConnection;
    }
}
