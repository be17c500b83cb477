/*
 * A suspending contract, invoked when the user taps delete on a track.
 */
package app.track

import android.content.Context
import net.solnoto.core.model.Track

interface DeleteTrackClickHandler {
    suspend fun clickedOnDeleteTrack(track: Track, context: Context)
}
