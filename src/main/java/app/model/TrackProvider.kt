/*
 * A Content that also exposes a list of Track.
 */
package app.model

import net.solnoto.core.model.Track

interface TrackProvider : Content {
    val tracks: List<Track>
}
