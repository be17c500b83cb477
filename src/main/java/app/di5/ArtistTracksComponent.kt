/*
 * Dagger subcomponent installing ArtistTracksModule; its factory creates it with no arguments, and
 * the result then injects dependencies into ArtistTracksActivity.
 */
package app.di5

import com.app.ui.artist.activity.ArtistTracksActivity
import dagger.Subcomponent

@Subcomponent(modules = [ArtistTracksModule::class])
interface ArtistTracksComponent {

    @Subcomponent.Factory
    interface RadioComponentFactory {
        fun create(): ArtistTracksComponent
    }

    fun inject(activity: ArtistTracksActivity)
}
