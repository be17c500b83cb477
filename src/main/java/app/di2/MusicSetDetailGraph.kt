package app.di2

import app.factory.MusicSetDetailInjector
import app.di6.MapperFactory
import app.di6.ObreLioModule
import app.di6.SinkFactory
import app.di6.TrackerFactory
import repository.MusicSetDetailRepositoryApi
import tracks.MusicSetTracksFragment

/**
 * The music set screen's injector: fills MusicSetTracksFragment's fields as the app's bindings make
 * them (app.di6.ObreLioModule's music set detail chain, the list's shared dependencies).
 */
internal class MusicSetDetailGraph(private val app: DaggerAppComponent) : MusicSetDetailInjector.Factory {

    override fun create(): MusicSetDetailInjector = object : MusicSetDetailInjector {
        override fun inject(fragment: MusicSetTracksFragment) {
            fragment.baseContentListDependencies = app.contentListDependencies
            fragment.musicSetDetailRepository = musicSetDetailRepository()
            fragment.changePlayQueueUseCase = app.playQueueInteractor
            fragment.clickOnTrackToPlayOrPauseUseCase = app.playTrackHandler
            fragment.clickDownloadTrackUseCase = app.downloadTrackClickHandler
        }
    }

    /** app.di6.ObreLioModule: provideMusicSetDetailRepository over provideMusicSetDetailDataSource and provideMusicSetDetailApi. */
    private fun musicSetDetailRepository(): MusicSetDetailRepositoryApi = ObreLioModule().let { module ->
        TrackerFactory.create(module, MapperFactory.create(module, SinkFactory.create(module, app.mainRetrofit), app.appLogger, app.trackMapper))
    }
}
