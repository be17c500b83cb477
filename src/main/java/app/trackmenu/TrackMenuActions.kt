package app.trackmenu

import android.content.Context
import net.solnoto.core.model.Track

/**
 * What the track menu's buttons do; the menu attaches itself as the view while it is shown.
 */
interface TrackMenuActions {

  fun attachView(view: TrackMenuHelper, context: Context)

  fun detachView()

  fun onClickDownload(track: Track)

  fun onClickCancel()

  fun onClickOpenTrack(track: Track)

  fun onClickShare(track: Track)

  fun onClickShowDetails(track: Track)

  fun onClickAddToPlaylist(track: Track)

  fun onClickDismiss()

  fun onClickAddToDontSuggest(track: Track)

  fun onClickAddToFavorite(track: Track)
}
