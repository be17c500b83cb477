package app.startup

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Layout params of the ad renderer's containers.
 */
object LayoutParamsFactory {
    fun fullSize(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
