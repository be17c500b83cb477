package app.di.providers4

import app.config.AppConfig
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import dagger.Module
import dagger.Provides
import dependencies.ExtraDependencies

@Module
class ProviderBuilder {

    @Provides
    fun provide(
        extraDependencies: ExtraDependencies,
        playQueueInteractor: PlayQueueInteractor,
        playTrackHandler: PlayTrackHandler,
        downloadTrackClickHandler: DownloadTrackClickHandler,
    ): AppConfig = AppConfig(extraDependencies, playQueueInteractor, playTrackHandler, downloadTrackClickHandler)
}
