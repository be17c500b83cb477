package ads3

import android.view.ViewGroup
import app.ui.style.AdConfig2

/**
 * One phase of an ad: its container of rendered elements and the parameters it was rendered with.
 */
interface AdPhase {
    val container: ViewGroup?

    val adPhaseParams: AdConfig2

    fun setVisible(visible: Boolean)

    fun setLocked(locked: Boolean)

    fun unlockVisibility()
}
