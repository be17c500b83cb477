package app.di.providers2

import android.content.Context
import app.flags.mapping.PlayQueueInteractor
import app.flags.mapping.PlayQueueRepository
import app.playback.MusicServiceConnection
import app.playback2.GetCurrentPlayingTrackMetaDataUseCase
import app.playback2.GetCurrentPlayingTrackUseCase
import app.player.listeners.PlayerModes
import app.player2.BasePlayerPresenter
import app.player2.PlaybackController
import app.player2.PlayerPresenter
import app.player2.PlayerPresenter2
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.track.ClickPlayPauseUseCase
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import dagger.Module
import dagger.Provides
import lyrics.LyricsCallbacks
import lyrics.LyricsRepositoryImpl

/**
 * The player screen's module: the base player presenter over the current track, the playback controller
 * over it and the lyrics presenter.
 */
@Module
class ProviderModule {

    @Provides
    fun providePresenter(
        context: Context,
        clickPlayPauseUseCase: ClickPlayPauseUseCase,
        clickDownloadTrackUseCase: DownloadTrackClickHandler,
        musicServiceConnection: MusicServiceConnection,
        getCurrentPlayingTrackUseCase: GetCurrentPlayingTrackUseCase,
        getCurrentPlayingTrackMetaDataUseCase: GetCurrentPlayingTrackMetaDataUseCase
    ): PlayerPresenter = BasePlayerPresenter(
        context,
        clickPlayPauseUseCase,
        clickDownloadTrackUseCase,
        musicServiceConnection,
        getCurrentPlayingTrackUseCase,
        getCurrentPlayingTrackMetaDataUseCase
    )

    @Provides
    fun provideController(
        context: Context,
        musicServiceConnection: MusicServiceConnection,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler,
        changePlayQueueUseCase: PlayQueueInteractor,
        playQueueRepository: PlayQueueRepository,
        playerPreferencesRepository: PlayerModes,
        deleteFromNotSuggestionUseCase: DeleteFromNotSuggestionUseCase,
        deleteFromFavoriteUseCase: DeleteFromFavoriteUseCase,
        basePresenter: PlayerPresenter,
        addToNotSuggestionUseCase: AddToNotSuggestionUseCase,
        addToFavoriteUseCase: AddToFavoriteUseCase
    ): PlaybackController = PlayerPresenter2(
        context,
        musicServiceConnection,
        clickOnTrackToPlayOrPauseUseCase,
        clickDownloadTrackUseCase,
        changePlayQueueUseCase,
        playQueueRepository,
        playerPreferencesRepository,
        deleteFromNotSuggestionUseCase,
        basePresenter,
        deleteFromFavoriteUseCase,
        addToNotSuggestionUseCase,
        addToFavoriteUseCase
    )

    @Provides
    fun provideCallbacks(lyricsRepository: LyricsRepositoryImpl): LyricsCallbacks = LyricsCallbacks(lyricsRepository)
}
