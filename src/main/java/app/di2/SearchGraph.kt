package app.di2

import app.di4.PlaybackServiceFactory
import app.di4.PlaylistStoreFactory
import app.di6.CollectorFactory
import app.di6.EventPublisherFactory
import app.di6.ObreLioModule
import app.di6.StoreFactory
import app.di6.TransformerFactory
import app.search.SearchFragment
import app.search.SearchPresenter2
import obrelio.GetObreLioUseCase
import search.SearchComponent

/**
 * The search screen's subcomponent: fills SearchFragment's fields as the app's bindings make them
 * (AppDataModule.provideSearchDataSource and provideSearchRepository, AppModule3.provideObreLioRepository
 * over ObreLioModule's music set chain). Unscoped: each injection gets its own presenter.
 */
internal class SearchGraph(private val app: DaggerAppComponent) : SearchComponent.Factory {

    override fun create(): SearchComponent = object : SearchComponent {
        override fun inject(fragment: SearchFragment) {
            fragment.presenter = SearchPresenter2(
                PlaybackServiceFactory.provideTrackListRepositoryDefaultImpl(
                    app.appDataModule, PlaylistStoreFactory.provideTrackDataSource(app.appDataModule, app.apiService), app.trackDatabase
                ),
                app.networkConnectionRepository,
                app.playTrackHandler,
                app.downloadTrackClickHandler,
                app.playQueueInteractor,
                getObreLioUseCase()
            )
            fragment.trackConstraintHelper = app.trackConstraints
            fragment.eventLogger = app.eventLogger
            fragment.advertisingAdapterDependencies = app.advertisingAdapterDependencies
        }
    }

    /** app.di6.ObreLioModule: the music sets API on the app's retrofit, its data source, repository and use case. */
    private fun getObreLioUseCase() = ObreLioModule().let { module ->
        GetObreLioUseCase(
            EventPublisherFactory.create(
                module,
                CollectorFactory.create(module, TransformerFactory.create(module, StoreFactory.create(module, app.mainRetrofit), app.appLogger))
            )
        )
    }
}
