/*
 * Builds the MusicSetPresenter by handing eleven collaborators to the module's
 * provideMusicSetDetailPresenter, including a PlaylistDao of the kind HelperProviderFactory
 * produces. The result is passed through Preconditions.checkNotNullFromProvides, which throws if
 * the module returns null instead of handing a null presenter to its users. create does no other
 * work, keeping no state between calls.
 */
package app.factory;

import app.bridge.DriveBackupScheduler;
import app.data.track.TrackRepository;
import app.flags.mapping.PlayQueueInteractor;
import app.interactors.BillingStatusChecker;
import app.logging3.AppLogger;
import app.dravator.MusicSetPresenter;
import app.playlist.data.PlaylistDao;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;
import app.track.constraint.TrackConstraints;
import analytics2.EventLogger;
import repository.MusicSetDetailRepositoryApi;
import inject.Factory;
import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Factory<MusicSetPresenter> {
    public static MusicSetPresenter create(
            MusicSetDetailModule musicSetDetailModule,
            DriveBackupScheduler driveBackupScheduler,
            MusicSetDetailRepositoryApi eventRepository,
            PlaylistDao playlistDao,
            EventLogger eventLogger,
            TrackConstraints trackConstraints,
            AppLogger appLogger,
            BillingStatusChecker billingStatusChecker,
            TrackRepository trackRepository,
            PlayQueueInteractor playQueueInteractor,
            PlayTrackHandler playTrackHandler,
            DownloadTrackClickHandler downloadTrackClickHandler) {
        // The module receives the arguments in the same order as create's parameters after the
        // module itself, so adding a dependency means changing both lists together.
        return Preconditions.checkNotNullFromProvides(musicSetDetailModule.provideMusicSetDetailPresenter(
                driveBackupScheduler, eventRepository, playlistDao, eventLogger,
                trackConstraints, appLogger, billingStatusChecker, trackRepository,
                playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
