/*
 * Search list entry wrapping one MusicSet shown as a row.
 */
package app.search

import app.search.ObreLioAdapter.Type
import net.solnoto.feature.music_set.api.MusicSet

class MusicSetItem(val musicSet: MusicSet): SearchListItem {
    override val type = Type.MUSIC_SET
}
