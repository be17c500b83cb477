package model

import android.graphics.drawable.GradientDrawable

/**
 * The direction a gradient runs in.
 */
enum class GradientDirection(private val orientation: GradientDrawable.Orientation) {
    TopBottom(GradientDrawable.Orientation.TOP_BOTTOM),
    BottomTop(GradientDrawable.Orientation.BOTTOM_TOP),
    LeftRight(GradientDrawable.Orientation.LEFT_RIGHT),
    RightLeft(GradientDrawable.Orientation.RIGHT_LEFT);

    fun orientation(): GradientDrawable.Orientation = orientation
}
