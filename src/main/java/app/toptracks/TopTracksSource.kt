/*
 * Contract for loading one page of top tracks as a result.
 */
package app.toptracks

import result.Result2
import model.ArtistTracksPage

interface TopTracksSource {

    suspend fun getTopTracks(page: Int): Result2<ArtistTracksPage?>
}
