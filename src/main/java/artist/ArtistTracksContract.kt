/*
 * Exposes the shown artist and the list's track titles; either may be null.
 */
package artist

import net.solnoto.core.model.Artist

 interface ArtistTracksContract {

    fun getArtist(): Artist?

    fun getTrackTitles(): Array<String>?
}
