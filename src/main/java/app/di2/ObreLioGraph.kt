package app.di2

import app.obrelio.ObreLioInjector
import app.obrelio.di.ObreLioComponent
import app.obrelio.di.ObreLioModule
import app.obrelio.di.ProvideAudioProvider
import com.app.obrelio.ui.MusicSetListFragment
import musicset.api.GetMusicSetsUseCase
import musicset.data.ObreLioApi
import musicset.data.ObreLioDataSource2
import musicset.data.ObreLioRepository
import musicset.domain.MusicSetsUseCaseAdapter

/**
 * The music set list's subcomponent: fills MusicSetListFragment's fields as ObreLioModule and the
 * app's bindings make them (the presenter over app.di6.ObreLioModule's music set chain). Unscoped:
 * each injection gets its own presenter.
 */
internal class ObreLioGraph(private val app: DaggerAppComponent) : ObreLioComponent.Factory {

    override fun create(): ObreLioComponent = object : ObreLioComponent {
        override fun injectObreLio(fragment: MusicSetListFragment) {
            ObreLioInjector.setHandler(fragment, ProvideAudioProvider.provide(ObreLioModule(), getMusicSetsUseCase()))
            ObreLioInjector.setPlayer(fragment, app.eventLogger)
            ObreLioInjector.setPlaylist(fragment, app.advertisingAdapterDependencies)
            ObreLioInjector.setStorage(fragment, app.networkStateManager)
        }
    }

    /** app.di6.ObreLioModule: the music sets API on the app's retrofit, its data source, repository and use case. */
    private fun getMusicSetsUseCase(): GetMusicSetsUseCase = MusicSetsUseCaseAdapter(
        ObreLioRepository(ObreLioDataSource2(app.mainRetrofit.create(ObreLioApi::class.java), app.appLogger))
    )
}
