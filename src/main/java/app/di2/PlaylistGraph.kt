package app.di2

import app.di4.AnalyticsFactory2
import app.di4.DownloadManagerFactory
import app.di4.PlaylistRepositoryFactory2
import app.di.factory.PlaylistFactory
import app.di.providers3.PlayQueueModule
import app.di.factory.PlaylistPresenterFactory
import app.flags.mapping.RepositoryPlaceProvider
import app.playlist.PlaylistTracksRepository
import app.playlist.data.PlaylistRepository
import app.playlist.di.PlaylistModule
import app.playlist.domain.PlaylistUseCase
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.playlist.repository.PlaylistTrackRepository
import app.playlist.ui.HostBinder
import app.playlist.ui.PlaylistContentFragment
import app.playlistdetail.bindings.PlaylistDetailBinder
import app.playlists.PlaylistScreenFactory
import app.playlists.ProviderFactory
import com.app.playlist_detail.presentation.view.PlaylistDetailActivity

/*
 * The playlist screens' part of the graph, as PlaylistModule, AppDataModule's playlist bindings and
 * the screens' modules (PlaylistPresenterFactory, PlaylistScreenFactory) build them; every binding is
 * unscoped, made at each call.
 */

private val playlistModule = PlaylistModule()

/** AppDataModule.providePlaylistTracksDataSource. */
private val DaggerAppComponent.playlistTracksDataSource
    get() = DownloadManagerFactory.providePlaylistTracksDataSource(appDataModule, trackDatabase)

/** AppDataModule.providePlaylistRepository over providePlaylistDataSource. */
private val DaggerAppComponent.playlistRepository
    get() = PlaylistRepositoryFactory2.providePlaylistRepository(appDataModule, AnalyticsFactory2.create(appDataModule, trackDatabase))

/** PlaylistModule.providePlaylistTracksRepository. */
private val DaggerAppComponent.playlistTracksRepository: PlaylistTracksRepository
    get() = app.playlist.di.LocalCacheFactory.provideInstance(playlistModule, playlistTracksDataSource)

/** PlaylistModule.providePlaylistSyncUseCase. */
private val DaggerAppComponent.playlistUseCase: PlaylistUseCase
    get() = app.playlist.di.ModuleProviderFactory.provideInstance(playlistModule, playlistRepository, playlistTracksRepository)

/**
 * PlaylistModule.providePlaylistContentInteractor over providePlaylistContentRepository and
 * provideLyricsRepository; AppModule2.provideIsPremiumActiveUseCase for the premium check.
 */
internal val DaggerAppComponent.playlistContentInteractor: PlaylistTrackRepository
    get() = app.playlist.di.TrackRepositoryFactory.provideInstance(
        playlistModule,
        app.playlist.di.ContentCacheFactory.provideInstance(
        playlistModule,
            contentResolver,
            trackDatabase,
            app.playlist.di.NetworkClientFactory.provideInstance(playlistModule, contentResolver, eventLogger, context)
        ),
        isPremiumActive,
        driveBackupScheduler,
        trackConstraints,
        eventLogger,
        context
    )

/** PlaylistModule.providePlaylistEditor over providePlaylistTracksStorage and providePlaylistModelRepository. */
private val DaggerAppComponent.playlistEditor: PlaylistRepository
    get() = app.playlist.di.PlaybackFactory.provideInstance(
        playlistModule,
        app.playlist.di.MediaStoreFactory.provideInstance(playlistModule, contentResolver, trackDatabase, context),
        app.playlist.di.DiskCacheFactory.provideInstance(playlistModule, contentResolver, trackDatabase),
        playlistContentInteractor
    )

/** PlaylistModule.providePlaylistContentAdapter. */
internal val DaggerAppComponent.addToFavoriteUseCase: AddToFavoriteUseCase
    get() = app.playlist.di.ApiCacheFactory.provideInstance(playlistModule, playlistContentInteractor)

/** PlaylistModule.providePlaylistContentSearchAdapter. */
internal val DaggerAppComponent.addToNotSuggestionUseCase: AddToNotSuggestionUseCase
    get() = app.playlist.di.StoreFactory.provideInstance(playlistModule, playlistContentInteractor)

/** PlaylistModule.providePlaylistTracksAdapter. */
internal val DaggerAppComponent.deleteFromFavoriteUseCase: DeleteFromFavoriteUseCase
    get() = app.playlist.di.ProviderFactory.provideInstance(playlistModule, playlistTracksRepository)

/** PlaylistModule.providePlaylistTracksSearchAdapter. */
internal val DaggerAppComponent.deleteFromNotSuggestionUseCase: DeleteFromNotSuggestionUseCase
    get() = app.playlist.di.ProviderFactory2.provideInstance(playlistModule, playlistTracksRepository)

/** The playlists tab's members injector (HostBinder), its search presenter from PlaylistPresenterFactory. */
internal fun DaggerAppComponent.injectPlaylistFragment(fragment: PlaylistContentFragment) {
    HostBinder.setThemeCallback(fragment, advertisingAdapterDependencies)
    HostBinder.setImageLoader(fragment, playlistRepository)
    HostBinder.setAnalytics(fragment, playlistTracksDataSource)
    HostBinder.attachBanner(
        fragment,
        PlaylistFactory.create(PlaylistPresenterFactory(), playlistUseCase, playQueueInteractor, playTrackHandler, downloadTrackClickHandler)
    )
    HostBinder.attachPlayer(fragment, trackConstraints)
}

/** The playlist screen's members injector (PlaylistDetailBinder), its presenter from PlaylistScreenFactory. */
internal fun DaggerAppComponent.injectPlaylistDetailActivity(activity: PlaylistDetailActivity) {
    PlaylistDetailBinder.setRouter(activity, networkStateManager)
    PlaylistDetailBinder.setNavigator(activity, appLogger)
    PlaylistDetailBinder.setPresenter(
        activity,
        ProviderFactory.createProvider(
            PlaylistScreenFactory(),
            playlistEditor,
            context,
            playQueueInteractor,
            playTrackHandler,
            downloadTrackClickHandler,
            // PlayQueueModule.providePlayQueueStore
            app.di.providers3.ModuleProviderFactory.provide(PlayQueueModule(), playQueueRepository)
        )
    )
}
