/*
 * Bundles the music service connection, network state manager and logger into one value with
 * generated equality and copy.
 */
package app.content

import app.playback.MusicServiceConnection
import app.logging3.AppLogger
import network.NetworkStateManager

data class ListDependencies(
    val musicServiceConnection: MusicServiceConnection,
    val networkStateManager: NetworkStateManager,
    val solnotoLogger: AppLogger
)
