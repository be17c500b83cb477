package app.startup

import android.view.View
import android.view.ViewGroup

/**
 * View helpers of the ad renderer.
 */
object ViewUtils {
    /**
     * Takes the view out of its parent.
     */
    fun dispose(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun applyBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
