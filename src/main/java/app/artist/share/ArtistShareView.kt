/*
 * View for artist sharing: supplies its launch intent and shows an artist, a share link, an error
 * or an empty state.
 */
package app.artist.share

import android.content.Intent
import app.content.BaseView as ContentView
import net.solnoto.core.model.Artist

interface ArtistShareView : ContentView {
    val launchIntent: Intent

    fun openArtist(id: Long)

    fun shareDeepLink(deepLink: String, artist: Artist)

    fun showShareError()

    fun showEmptyState()
}
