/*
 * Binds ObreLioContract to a new ObreLioPresenter that wraps the GetMusicSetsUseCase supplied by
 * the graph.
 */
package app.obrelio.di

import app.obrelio.ObreLioContract
import app.obrelio.ObreLioPresenter
import dagger.Module
import dagger.Provides
import musicset.api.GetMusicSetsUseCase

@Module
class ObreLioModule {

  @Provides
  fun provideObreLioSource(getObreLioUseCase: GetMusicSetsUseCase): ObreLioContract {
    return ObreLioPresenter(getObreLioUseCase)
  }
}
