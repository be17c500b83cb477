/*
 * Bundles the adapter and list dependencies that each subclass returns from getDependencies.
 */
package app.content

import network.NetworkStateManager
import app.tracks.TrackArrayAdapterDependencies

data class ContentListDependencies(
    val trackArrayAdapterDependencies: TrackArrayAdapterDependencies,
    val solnotoListDependencies: ListDependencies,
    private val networkStateManager: NetworkStateManager
)
