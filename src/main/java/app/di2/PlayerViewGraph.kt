package app.di2

import app.di4.CacheReaderFactory
import app.di4.CacheStoreFactory
import app.di4.CacheWriterFactory
import app.di4.ChartApiFactory
import app.di.providers2.ClientProviderFactory
import app.di.providers2.ComponentProviderFactory
import app.di.providers2.ProviderModule
import app.di.providers2.ServiceProviderFactory
import app.di4.ConfigFactory
import app.playlist.di.NetworkClientFactory
import app.playlist.di.PlaylistModule
import app.player.listeners.PlayerStateBinder
import com.app.App
import com.app.player.PlayerActivity
import net.solnoto.mobile.ui.di.PlayerViewComponent

/**
 * The player screen's injector (PlayerViewComponent): the player presenter over the music service connection
 * and the current-track repositories, the lyrics presenter over the app's lyrics stores; each screen gets its own.
 */
internal class PlayerViewGraph(private val app: DaggerAppComponent) : PlayerViewComponent {

    override fun inject(activity: PlayerActivity) {
        val application = app.context as App
        val module = ProviderModule()
        // AppModule3.provideMusicServiceListener, the current track's use cases of CurrentTrackModule's repositories
        val basePresenter = ClientProviderFactory.provide(
            module,
            application,
            ChartApiFactory.provideClickPlayPauseUseCase(app.musicServiceConnection),
            app.downloadTrackClickHandler,
            app.musicServiceConnection,
            CacheWriterFactory.provide(
                app.currentTrackModule, CacheStoreFactory.provide(app.currentTrackModule, app.currentPlayingTrackRepository)
            ),
            CacheReaderFactory.provide(app.currentTrackModule, app.currentPlayingTrackMetaDataRepository)
        )
        PlayerStateBinder.bindPlayerEvents(
            activity,
            ComponentProviderFactory.provide(
                module,
                application,
                app.musicServiceConnection,
                app.playTrackHandler,
                app.downloadTrackClickHandler,
                app.playQueueInteractor,
                app.playQueueRepository,
                app.playerModes,
                app.deleteFromNotSuggestionUseCase,
                app.deleteFromFavoriteUseCase,
                basePresenter,
                app.addToNotSuggestionUseCase,
                app.addToFavoriteUseCase
            )
        )
        // AppModule.provideLyricsInteractor, over PlaylistModule.provideLyricsRepository's lyrics store
        val lyricsRepository = ConfigFactory.provide(
            app.appModule,
            app.context,
            NetworkClientFactory.provideInstance(PlaylistModule(), app.contentResolver, app.eventLogger, app.context)
        )
        PlayerStateBinder.bindLyricsState(activity, ServiceProviderFactory.provide(module, lyricsRepository))
    }
}
