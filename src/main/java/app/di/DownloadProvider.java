/*
 * Provides the downloaded-tracks PlaylistPresenter by forwarding the repository, the play-queue
 * interactor and the play and download click handlers to the module's factory method.
 */
package app.di;

import app.flags.mapping.PlayQueueInteractor;
import app.my_music.downloaded_tracks.DownloadedTracksRepository;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;
import app.tracklist.PlaylistPresenter;

public final class DownloadProvider implements ok.e_2<PlaylistPresenter> {

    public static PlaylistPresenter provideDownload(FeatureModule featureModule, DownloadedTracksRepository downloadedTracksRepository, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        // checkNotNullFromProvides throws if the module returns null, so the graph never receives
        // a null presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideDownloadedTracksPresenter(downloadedTracksRepository, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
