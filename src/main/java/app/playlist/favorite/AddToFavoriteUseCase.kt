package app.playlist.favorite

import net.solnoto.core.model.Track

/**
 * Adds a track to the favorites playlist; true when it was added.
 */
interface AddToFavoriteUseCase {

    suspend operator fun invoke(track: Track): Boolean
}
