package app.di2

import app.cipher.TrackDatabase
import app.di6.CollectorFactory
import app.di6.EventPublisherFactory
import app.di6.ObreLioModule
import app.di6.StoreFactory
import app.di6.TransformerFactory
import app.search.SearchFragment
import app.search.SearchPresenter2
import app.search.data.SearchDataSource
import app.search.data.SearchRepository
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
                SearchRepository(SearchDataSource(app.apiService), TrackDatabase.getInstance(app.context)),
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
