/*
 * Pairs a track list with an isFirst flag; equality compares both.
 */
package playlist

import net.solnoto.core.model.Track

data class DorveLioEntity(val tracks: List<Track>, val isFirst: Boolean)
