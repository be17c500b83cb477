/*
 * Contract for a presenter that shares an artist, given its track names.
 */
package app.artist.share

import app.content.Presenter
import net.solnoto.core.model.Artist

interface ArtistSharePresenter : Presenter<ArtistShareView> {
    fun shareArtist(
        artist: Artist?,
        artistTracksName: Array<String?>?
    )
}
