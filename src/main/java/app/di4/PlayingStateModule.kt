/*
 * A Dagger module that gives each injection a new TrackInteractor, which needs no dependencies.
 */
package app.di4

import app.interactors.TrackInteractor
import dagger.Module
import dagger.Provides

@Module
class PlayingStateModule {

    @Provides
    fun provideChangePlayingMediaSourceState(): TrackInteractor {
        return TrackInteractor()
    }
}
