package app.content

import app.playback.MusicServiceConnection
import app.logging.AppLogger
import app.network.NetworkStateManager

/**
 * Services commonly handed together to list screens.
 */
data class ListDependencies(
    val musicServiceConnection: MusicServiceConnection,
    val networkStateManager: NetworkStateManager,
    val solnotoLogger: AppLogger
)
