package app.di2

import app.obrelio.ObreLioInjector
import app.obrelio.di.ObreLioComponent
import app.obrelio.di.ObreLioModule
import app.obrelio.di.ProvideAudioProvider
import com.app.obrelio.ui.MusicSetListFragment

/**
 * The music set list's subcomponent: fills MusicSetListFragment's fields as ObreLioModule and the
 * app's bindings make them (the presenter over the music sets component's use case). Unscoped:
 * each injection gets its own presenter.
 */
internal class ObreLioGraph(private val app: DaggerAppComponent) : ObreLioComponent.Factory {

    override fun create(): ObreLioComponent = object : ObreLioComponent {
        override fun injectObreLio(fragment: MusicSetListFragment) {
            ObreLioInjector.setHandler(fragment, ProvideAudioProvider.provide(ObreLioModule(), app.musicSetsComponent.newEventPublisher()))
            ObreLioInjector.setPlayer(fragment, app.eventLogger)
            ObreLioInjector.setPlaylist(fragment, app.advertisingAdapterDependencies)
            ObreLioInjector.setStorage(fragment, app.networkStateManager)
        }
    }
}
