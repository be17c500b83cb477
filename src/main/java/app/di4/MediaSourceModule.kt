/*
 * Exposes one shared ChangePlayingMediaSourceInteractor over the AnalyticsSink, the same sink that
 * MusicServiceConnection receives.
 */
package app.di4

import app.interactors.ChangePlayingMediaSourceInteractor
import app.playback.AnalyticsSink
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MediaSourceModule {

    @Provides
    @Singleton
    fun provideMediaSourceInteractor(
        concatenatingMediaSource: AnalyticsSink
    ): ChangePlayingMediaSourceInteractor {
        return ChangePlayingMediaSourceInteractor(concatenatingMediaSource)
    }
}
