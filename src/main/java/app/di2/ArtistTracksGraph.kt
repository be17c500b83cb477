package app.di2

import app.di5.ArtistDynamicLinkModule
import app.di5.ArtistLinkParamsModule
import app.di5.ArtistShareInteractorProvider
import app.di5.ResourcesProvider
import app.di5.ServiceProvider
import app.di5.ArtistTracksComponent
import app.text.format.DefaultSingleStringMapper
import app.text.format.DefaultTextFormatter
import com.app.ui.artist.activity.ArtistTracksActivity
import share.ShareHelper

/**
 * The artist screen's subcomponent (ArtistTracksModule): the share presenter over the artist
 * link builder, and the share helper.
 */
internal class ArtistTracksGraph(private val app: DaggerAppComponent) :
    ArtistTracksComponent.RadioComponentFactory, ArtistTracksComponent {

    override fun create(): ArtistTracksComponent = this

    override fun inject(activity: ArtistTracksActivity) {
        val params = ArtistLinkParamsModule()
        activity.presenter = ArtistShareInteractorProvider.provide(
            ArtistDynamicLinkModule(),
            ServiceProvider.provide(
                params,
                ResourcesProvider.provide(params, app.resources),
                // ProviderModule.newRepository / newService
                DefaultTextFormatter(),
                DefaultSingleStringMapper()
            ),
            app.eventLogger
        )
        activity.shareHelper = ShareHelper(app.eventLogger)
    }
}
