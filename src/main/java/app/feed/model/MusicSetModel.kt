/*
 * Music set ready for display; it exposes its tracks through TrackProvider and carries the
 * pre-chosen image URL.
 */
package app.feed.model

import app.model.TrackProvider
import net.solnoto.core.model.Track

data class MusicSetModel(
    val id: Long,
    val name: String,
    val tracksCount: Int,
    val imageOptimal: String,
    val isNeedToVisibleTitle: Boolean,
    override val tracks: List<Track>
) : TrackProvider
