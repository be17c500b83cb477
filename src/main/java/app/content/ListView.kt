/*
 * A track list screen that is also a LifecycleOwner, so presenters can launch coroutines in its
 * lifecycle scope.
 */
package app.content

import androidx.lifecycle.LifecycleOwner
import net.solnoto.core.model.Track

interface ListView : BaseView, LifecycleOwner {
  fun showTracks(tracks: List<Track>)
  fun showPage(page: Int)
  fun setHasMoreItems(hasMoreItems: Boolean)
}
