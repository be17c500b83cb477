package app.factory

import analytics2.EventLogger
import app.bridge.DriveBackupScheduler
import app.data.track.TrackRepository
import app.dravator.MusicSetDetailPresenter
import app.dravator.MusicSetPresenter
import app.flags.mapping.PlayQueueInteractor
import app.interactors.BillingStatusChecker
import app.logging3.AppLogger
import app.playlist.PlaylistSource
import app.playlist.data.PlaylistDao
import app.playlist.data.PlaylistRepository
import app.playlist.repository.PlaylistTrackRepository
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.track.constraint.TrackConstraints
import dagger.Module
import dagger.Provides
import repository.MusicSetDetailRepositoryApi

/**
 * The music set detail screen's bindings: its presenter, and the playlist that a downloaded set's
 * tracks are kept in.
 */
@Module
class MusicSetDetailModule {

    @Provides
    fun provideMusicSetDetailPresenter(
        backupManager: DriveBackupScheduler,
        getMusicSetDetailUseCase: MusicSetDetailRepositoryApi,
        playlistInteractor: PlaylistDao,
        eventLogger: EventLogger,
        trackConstraintHelper: TrackConstraints,
        solnotoLogger: AppLogger,
        checkPremiumUseCase: BillingStatusChecker,
        trackRepository: TrackRepository,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler,
    ): MusicSetPresenter = MusicSetDetailPresenter(
        backupManager,
        getMusicSetDetailUseCase,
        playlistInteractor,
        eventLogger,
        trackConstraintHelper,
        solnotoLogger,
        checkPremiumUseCase,
        trackRepository,
        changePlayQueueUseCase,
        clickOnTrackToPlayOrPauseUseCase,
        clickDownloadTrackUseCase,
    )

    @Provides
    fun providePlaylistFromMusicSet(
        playlistRepository: app.playlist4.PlaylistRepository,
        playlistSource: PlaylistSource,
        playlistTrackRepository: PlaylistTrackRepository,
    ): PlaylistDao = PlaylistRepository(playlistRepository, playlistSource, playlistTrackRepository)
}
