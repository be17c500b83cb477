package app.di2

import app.di4.PlaybackServiceFactory
import app.di4.PlaylistStoreFactory
import app.search.SearchFragment
import app.search.SearchPresenter2
import obrelio.GetObreLioUseCase
import search.SearchComponent

/**
 * The search screen's subcomponent: fills SearchFragment's fields as the app's bindings make them
 * (AppDataModule.provideSearchDataSource and provideSearchRepository, AppModule3.provideObreLioRepository
 * over the music sets component's use case). Unscoped: each injection gets its own presenter.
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

    /** The music sets component's (app.di6) use case, over the main Retrofit and the app's logger. */
    private fun getObreLioUseCase() = GetObreLioUseCase(app.musicSetsComponent.newEventPublisher())
}
