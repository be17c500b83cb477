package app.playlist.favorite

import net.solnoto.core.model.Track

/**
 * Removes a track from the favorites playlist; true when a row was removed.
 */
interface DeleteFromFavoriteUseCase {

    suspend operator fun invoke(track: Track): Boolean
}
