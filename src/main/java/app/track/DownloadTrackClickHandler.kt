/*
 * A contract for a download click; isTop defaults to false and trackPlace to the tracker's default
 * place.
 */
package app.track

import app.playback.Analytics
import app.playback.TrackPlace
import net.solnoto.core.model.Track

interface DownloadTrackClickHandler {
    fun clickedOnDownloadTrack(
      track: Track,
      isTop: Boolean = false,
      trackPlace: TrackPlace = Analytics.AnalyticsTracker
          .defaultPlace()
    )
}
