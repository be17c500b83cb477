/*
 * Callback that receives a Track, its Int position and a withCounter flag.
 */
package app.ui

import net.solnoto.core.model.Track

interface TrackPositionListener {

    fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean)

}
