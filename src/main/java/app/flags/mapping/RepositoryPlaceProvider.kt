/*
 * Adapts PlayQueueRepository to PlaceProvider, reading the repository's current place on every
 * invocation.
 */
package app.flags.mapping

import app.playback.TrackPlace

internal class RepositoryPlaceProvider(
    private val repository: PlayQueueRepository
) : PlaceProvider {

    override fun invoke(): TrackPlace {
        return repository.getCurrentPlace()
    }

}
