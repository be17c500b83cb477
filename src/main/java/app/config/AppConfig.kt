package app.config

import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import dependencies.ExtraDependencies

/** The dependencies and the track handlers that ProviderBuilder puts together. */
class AppConfig(
    val extraDependencies: ExtraDependencies,
    val playQueueInteractor: PlayQueueInteractor,
    val playTrackHandler: PlayTrackHandler,
    val downloadTrackClickHandler: DownloadTrackClickHandler,
)
