/*
 * Callback that receives a Track together with a withCounter flag.
 */
package app.ui

import net.solnoto.core.model.Track

interface TrackListener {

    fun onTrack(track: Track, withCounter: Boolean)

}
