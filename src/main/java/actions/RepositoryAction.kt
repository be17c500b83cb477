/*
 * Adapts a TrackRepository to Action, so invoking it calls the repository's execute.
 */
package actions

import app.track.TrackRepository

class RepositoryAction(private val repository: TrackRepository) : Action {
    override fun invoke() { repository.execute() }
}
