/*
 * Builds the section title shown when a search inside the playlist finds nothing.
 */
package app.playlist3

import app.playlist.view.PlaylistView
import java.util.Locale

internal object SearchHighlighter {

    fun highlightSearchMatch(view: PlaylistView, lastSearchQuery: Array<String?>, msg: String) {
        applyHighlight(view, lastSearchQuery, msg)
    }

    /**
     * Formats as bold query, message, bold playlist name; a null query slot prints as "null".
     */
    private fun applyHighlight(view: PlaylistView, lastSearchQuery: Array<String?>, msg: String) {
        val title = String.format(
            Locale.getDefault(),
            "<b>%s</b> %s <b>%s</b>",
            lastSearchQuery[0],
            msg,
            view.getPlaylistUserInfo().name
        )
        view.showSectionTitle(title)
    }
}
