package tracklist

import net.solnoto.core.model.Track

/**
 * What a track row of a content list asks for: the track's own action (download) and playing it
 * at its place in the list.
 */
interface ContentListCallbacks {
    fun play(track: Track, withCounter: Boolean)
    fun playAt(track: Track, position: Int, withCounter: Boolean)
}
