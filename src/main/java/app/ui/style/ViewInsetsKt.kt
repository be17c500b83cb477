/*
 * Applies dp Insets as view padding, converting each side to pixels with the view's context; null
 * leaves the padding unchanged.
 */
package app.ui.style

import android.view.View
import app.startup.DimensionUtils

fun View.applyPadding(padding: Insets?) {
    padding ?: return
    val l = DimensionUtils.dpToPx(context, padding.getLeft())
    val t = DimensionUtils.dpToPx(context, padding.getTop())
    val r = DimensionUtils.dpToPx(context, padding.getRight())
    val b = DimensionUtils.dpToPx(context, padding.getBottom())
    setPadding(l, t, r, b)
}
