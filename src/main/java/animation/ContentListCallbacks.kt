package animation

import android.view.View

/**
 * The alpha and translation of a view at one end of a transition.
 */
data class ContentListCallbacks(
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
) {
    constructor(view: View) : this(view.alpha, view.translationX, view.translationY)
}
