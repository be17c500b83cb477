package trackmenu

import android.view.View
import app.trackmenu.TrackMenu
import net.solnoto.core.model.Track

/**
 * Opens the track's menu as a popup at [anchor].
 */
fun TrackMenu.showPopup(anchor: View, track: Track) {
    show(anchor, track)
}
