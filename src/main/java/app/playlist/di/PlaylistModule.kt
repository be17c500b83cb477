/*
 * Creates the playlist, track-storage and lyrics objects by hand, with each provider taking its
 * collaborators as parameters. The SQLite track store needs a LyricsRepository, and the add
 * interactor needs that store. The favorite and not-suggestion add adapters, plus the playlist
 * editor, need the interactor, while the tracks repository feeds the delete adapters and the sync
 * use case. Three different PlaylistRepository types appear, told apart by import aliases. Nothing
 * is cached, so each call builds a new instance.
 */
package app.playlist.di

import android.content.ContentResolver
import android.content.Context
import analytics2.EventLogger
import app.bridge.DriveBackupScheduler
import app.cache.tracks.SqliteTrackRepository
import app.cache.tracks.PlaylistRepository as PlaylistStorage
import app.cache.tracks.PlaylistTracksRepositoryImpl
import app.cache.tracks.TrackStorage
import app.cipher.TrackDatabase
import app.di.provider.AnalyticsLogger
import app.extensions.getApp
import app.interactors.BillingStatusChecker
import app.lyrics.LyricsRemoteSource
import app.lyrics.LyricsRepository
import app.lyrics.RemoteLyricsStore
import app.playlist.PlaylistSource
import app.playlist.PlaylistTracksRepository
import app.playlist.SqlPlaylistSource
import app.playlist.data.PlaylistAddInteractor
import app.playlist.data.PlaylistRepository as PlaylistEditor
import app.playlist.domain.GetPlaylistUseCase
import app.playlist.domain.PlaylistUseCase
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.AddToNotSuggestionUseCaseImpl
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCaseImpl
import app.playlist.repository.PlaylistTrackRepository
import app.playlist4.PlaylistRepository
import app.playlist4.SqlPlaylistRepository
import app.track.constraint.TrackConstraints
import playlist.data.PlaylistTracksDataSource
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import app.playlist.favorite.PlaylistContentAdapter
import app.playlist.favorite.PlaylistTracksAdapter

class PlaylistModule {

    /**
     * Wraps the add interactor so it is exposed as AddToFavoriteUseCase.
     */
    fun providePlaylistContentAdapter(playlistContentInteractor: PlaylistTrackRepository): AddToFavoriteUseCase {
        return PlaylistContentAdapter(playlistContentInteractor)
    }

    /**
     * Takes the same interactor type as the favorite adapter but returns the not-suggestion add
     * use case.
     */
    fun providePlaylistContentSearchAdapter(playlistContentInteractor: PlaylistTrackRepository): AddToNotSuggestionUseCase {
        return AddToNotSuggestionUseCaseImpl(playlistContentInteractor)
    }

    /**
     * Deletion goes through the playlist tracks repository, not the add interactor.
     */
    fun providePlaylistTracksAdapter(playlistTracksRepository: PlaylistTracksRepository): DeleteFromFavoriteUseCase {
        return PlaylistTracksAdapter(playlistTracksRepository)
    }

    fun providePlaylistTracksSearchAdapter(playlistTracksRepository: PlaylistTracksRepository): DeleteFromNotSuggestionUseCase {
        return DeleteFromNotSuggestionUseCaseImpl(playlistTracksRepository)
    }

    /**
     * playlistRepository here is the cache-layer type imported as PlaylistStorage, not the
     * playlist4 repository.
     */
    fun providePlaylistSyncUseCase(
        playlistRepository: PlaylistStorage,
        playlistTracksRepository: PlaylistTracksRepository
    ): PlaylistUseCase {
        return GetPlaylistUseCase(playlistRepository, playlistTracksRepository)
    }

    /**
     * Combines a remote source that logs through the event logger, a store that reads through the
     * content resolver, and the lyrics service obtained from the application object.
     */
    fun provideLyricsRepository(
        contentResolver: ContentResolver,
        eventLogger: EventLogger,
        context: Context
    ): LyricsRepository = LyricsRepository(
        LyricsRemoteSource(eventLogger),
        RemoteLyricsStore(contentResolver),
        context.getApp().getLyricsService()
    )

    fun providePlaylistContentInteractor(
        playlistContentRepository: TrackStorage,
        checkPremiumUseCase: BillingStatusChecker,
        backupManager: DriveBackupScheduler,
        trackConstraintHelper: TrackConstraints,
        eventLogger: EventLogger,
        context: Context
    ): PlaylistTrackRepository {
        // The analytics logger is taken from the application object rather than passed in, so
        // context must resolve to it through getApp.
        val analyticsLogger: AnalyticsLogger = context.getApp().trackEventAnalyticsLogger
        return PlaylistAddInteractor(
            playlistContentRepository,
            checkPremiumUseCase,
            backupManager,
            trackConstraintHelper,
            eventLogger,
            analyticsLogger
        )
    }

    /**
     * Needs the lyrics repository from provideLyricsRepository; the result is what
     * providePlaylistContentInteractor receives as TrackStorage.
     */
    fun providePlaylistContentRepository(
        contentResolver: ContentResolver,
        dbHelper: TrackDatabase,
        lyricsRepository: LyricsRepository
    ): TrackStorage {
        return SqliteTrackRepository(contentResolver, dbHelper, lyricsRepository)
    }

    fun providePlaylistTracksStorage(
        contentResolver: ContentResolver,
        SQLiteHelper: TrackDatabase,
        context: Context
    ): PlaylistRepository {
        val app = context.getApp()
        // Like the interactor, this reads trackEventAnalyticsLogger from the application object.
        return SqlPlaylistRepository(contentResolver, SQLiteHelper, app.trackEventAnalyticsLogger)
    }

    fun providePlaylistModelRepository(contentResolver: ContentResolver, SQLiteHelper: TrackDatabase): PlaylistSource {
        // SqlPlaylistSource takes the database first and the resolver second, the reverse of this
        // method's parameter order.
        return SqlPlaylistSource(SQLiteHelper, contentResolver)
    }

    fun providePlaylistTracksRepository(playlistTracksDataSource: PlaylistTracksDataSource): PlaylistTracksRepository {
        return PlaylistTracksRepositoryImpl(playlistTracksDataSource)
    }

    /**
     * repository is the playlist4 type and the return type is the alias PlaylistEditor, so the
     * constructor called is app.playlist.data.PlaylistRepository.
     */
    fun providePlaylistEditor(
        repository: PlaylistRepository,
        playlistModelRepository: PlaylistSource,
        playlistContentInteractor: PlaylistTrackRepository
    ): PlaylistEditor {
        return PlaylistEditor(
            repository,
            playlistModelRepository,
            playlistContentInteractor
        )
    }

}
