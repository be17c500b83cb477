/*
 * Builds the track-list presenters and their data chain by plain constructor calls, so each call
 * creates a new instance. The music chain runs from ApiService into MainMusicDataSource, then
 * MainMusicRepository, then MainPageTracksSource together with the top-tracks repository. Callers
 * pass each stage's result into the next stage.
 */
package app.di

import app.data.source.MainMusicDataSource
import app.interactors.MainPageTracksSource
import app.interactors.TopTracksSource
import app.content.SearchPresenter
import app.flags.mapping.PlayQueueInteractor
import app.my_music.downloaded_tracks.DownloadedTracksRepository
import app.network2.ApiService
import app.novelty.presentation.ContentFreshPresenter
import app.playhistory.PlayHistoryRepository
import app.playhistory.PlayHistorySearchPresenter
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.tracklist.PlaylistPresenter
import app.tracklist.TrackMapper
import app.toptracks.TopTracksRepository as TopTrackRepository
import mainmusic.MainMusicRepository

class FeatureModule {

    /**
     * Takes the top-tracks source and the three shared handlers and forwards them in the same
     * order.
     */
    fun provideMainMusicPresenter(
        mainMusicInteractor: TopTracksSource,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickPlayTrackUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler
    ): ContentFreshPresenter {
        return ContentFreshPresenter(
            mainMusicInteractor,
            changePlayQueueUseCase,
            clickPlayTrackUseCase,
            clickDownloadTrackUseCase
        )
    }

    fun provideMainMusicDataSource(solnotoApi: ApiService): MainMusicDataSource {
        return MainMusicDataSource(solnotoApi)
    }

    fun provideMainMusicInteractor(
        mainMusicRepository: MainMusicRepository,
        topTrackRepository: TopTrackRepository,
    ): TopTracksSource {
        // The concrete MainPageTracksSource is returned behind the TopTracksSource type, so
        // consumers see only that interface.
        return MainPageTracksSource(
            mainMusicRepository,
            topTrackRepository
        )
    }

    fun provideMainMusicRepository(mainMusicDataSource: MainMusicDataSource): MainMusicRepository {
        return MainMusicRepository(mainMusicDataSource)
    }

    fun provideDownloadedTracksPresenter(
        downloadedTracksRepository: DownloadedTracksRepository,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler,
    ): PlaylistPresenter {
        // A TrackMapper instance is returned as the PlaylistPresenter, with the repository first
        // and the queue, play and download handlers following in parameter order.
        return TrackMapper(
            downloadedTracksRepository,
            changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase,
        )
    }

    fun provideHistoryPresenter(
        changePlayQueueUseCase: PlayQueueInteractor,
        playHistoryRepository: PlayHistoryRepository,
        clickPlayTrackUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler
    ): SearchPresenter {
        // The repository is passed first even though it is the second parameter here, so keep this
        // argument order when editing.
        return PlayHistorySearchPresenter(
            playHistoryRepository,
            changePlayQueueUseCase,
            clickPlayTrackUseCase,
            clickDownloadTrackUseCase
        )
    }

}
