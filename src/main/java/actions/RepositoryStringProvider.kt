/*
 * Adapts a TrackRepository to StringProvider, returning the repository's getString result on each
 * invoke.
 */
package actions

import app.track.TrackRepository

class RepositoryStringProvider(private val repository: TrackRepository) : StringProvider {
    override fun invoke(): String { return repository.getString() }
}
