/*
 * Screen callbacks for loading, progress, items, empty and error states; its lifecycle scopes the
 * presenter's coroutines.
 */
package app.obrelio

import androidx.lifecycle.LifecycleOwner
import net.solnoto.feature.music_set.api.MusicSet

interface ObreLioView : LifecycleOwner {

    fun showError()

    fun showObreLio(loadedItems: List<MusicSet>)

    fun showEmpty()

    fun showPageLoading()

    fun hideLoading()

    fun showLoading()

    fun showProgress()
}
