package app.startup

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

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

    /**
     * Pads the view's top by the status bar's height plus the fixed inset; the insets go on unchanged.
     */
    @JvmStatic
    fun applyInsets(inset: Int, view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(view.paddingLeft, insets.systemWindowInsetTop + inset, view.paddingRight, view.paddingBottom)
        return insets
    }
}
