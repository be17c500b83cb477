/*
 * Subcomponent, built without arguments, that injects MusicSetListFragment from ObreLioModule's
 * bindings.
 */
package app.obrelio.di

import com.app.obrelio.ui.MusicSetListFragment
import dagger.Subcomponent

@Subcomponent(modules = [ObreLioModule::class])
interface ObreLioComponent {

  @Subcomponent.Factory
  interface Factory {
    fun create(): ObreLioComponent
  }

  fun injectObreLio(fragment: MusicSetListFragment)
}
