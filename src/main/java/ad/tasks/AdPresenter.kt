/*
 * Declares a read-only renderer property plus show, container display, readiness, callback,
 * host-finishing, release, reset and shown operations.
 */
package ad.tasks

import ads3.AdPhaseRenderer
import android.view.ViewGroup

interface AdPresenter {
    val adInfo: AdPhaseRenderer

    fun show()
    fun setCallback(callback: AdListener2?)
    fun onHostFinishing(isFinishing: Boolean)
    fun showInContainer(container: ViewGroup): Boolean
    fun isReady(): Boolean
    fun release()
    fun reset()
    fun onShown()
}
