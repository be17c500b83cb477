package app.di2

import app.dravator.MusicSetDetailFieldSetter
import app.factory.HelperProviderFactory
import app.factory.MusicSetDetailInjector
import app.factory.MusicSetDetailModule
import app.factory.SessionProviderFactory
import app.di6.MapperFactory
import app.di6.ObreLioModule
import app.di6.SinkFactory
import app.di6.TrackerFactory
import app.playlist.data.PlaylistDao
import app.playlist.di.PlaylistModule
import com.app.musicset_detail.MusicSetDetailFragment
import repository.MusicSetDetailRepositoryApi

/**
 * The music set screen's injector: fills MusicSetDetailFragment's fields
 * as the app's bindings make them (app.di6.ObreLioModule's music set detail chain, MusicSetDetailModule's
 * presenter and playlist, the list's shared dependencies).
 */
internal class MusicSetDetailGraph(private val app: DaggerAppComponent) : MusicSetDetailInjector.Factory {

    private val module = MusicSetDetailModule()

    override fun create(): MusicSetDetailInjector = object : MusicSetDetailInjector {
        override fun inject(fragment: MusicSetDetailFragment) {
            MusicSetDetailFieldSetter.setMusicSetPresenter(fragment, musicSetPresenter())
            MusicSetDetailFieldSetter.setTrackAdapterDependencies(fragment, app.contentListDependencies.trackArrayAdapterDependencies)
            MusicSetDetailFieldSetter.setListDependencies(fragment, app.contentListDependencies.solnotoListDependencies)
        }
    }

    /** MusicSetDetailModule.provideMusicSetDetailPresenter, with AppModule2.provideIsPremiumActiveUseCase. */
    private fun musicSetPresenter() = SessionProviderFactory.create(
        module, app.driveBackupScheduler, musicSetDetailRepository(), playlistFromMusicSet(), app.eventLogger,
        app.trackConstraints, app.appLogger, app.isPremiumActive, app.localTrackRepository,
        app.playQueueInteractor, app.playTrackHandler, app.downloadTrackClickHandler
    )

    /** MusicSetDetailModule.providePlaylistFromMusicSet over PlaylistModule's playlist storage and model source. */
    private fun playlistFromMusicSet(): PlaylistDao = PlaylistModule().let { playlistModule ->
        HelperProviderFactory.create(
            module,
            playlistModule.providePlaylistTracksStorage(app.contentResolver, app.trackDatabase, app.context),
            playlistModule.providePlaylistModelRepository(app.contentResolver, app.trackDatabase),
            app.playlistContentInteractor
        )
    }

    /** app.di6.ObreLioModule: provideMusicSetDetailRepository over provideMusicSetDetailDataSource and provideMusicSetDetailApi. */
    private fun musicSetDetailRepository(): MusicSetDetailRepositoryApi = ObreLioModule().let { module ->
        TrackerFactory.create(module, MapperFactory.create(module, SinkFactory.create(module, app.mainRetrofit), app.appLogger, app.trackMapper))
    }
}
