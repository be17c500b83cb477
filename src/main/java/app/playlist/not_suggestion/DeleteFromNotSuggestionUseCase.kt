/*
 * Contract for a suspending check that answers true or false for a track.
 */
package app.playlist.not_suggestion

import net.solnoto.core.model.Track

interface DeleteFromNotSuggestionUseCase {

    suspend operator fun invoke(track: Track): Boolean
}
