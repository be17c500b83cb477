package app.trackmenu

import net.solnoto.core.model.Track

/**
 * The shown track menu, as its presenter drives it.
 */
interface TrackMenuHelper {

  fun showMessage(message: String)

  fun close()

  fun cancel()

  fun dismiss()

  fun openTrack(track: Track)

  fun showTrackNotDownloaded(track: Track)

  fun share(track: Track)

  fun showDetails(track: Track)
}
