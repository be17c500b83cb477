/*
 * Holds an element's size, percentage size, optional edge bindings, margins and translation.
 * Dimensions are stored in dp and turned into pixels only when a getter is called with a Context.
 * All properties are read-only vals, set either through the constructor's defaulted parameters or
 * through the nested Builder, whose setters collect values and whose build() copies them into a
 * new instance. Every unset number stays 0f and every unset side binding stays null.
 */
package app.ui.style

import android.content.Context
import app.startup.DimensionUtils

/**
 * Size, edge bindings, margins and translation of an element.
 *
 * [widthPercent]/[heightPercent] and the side bind params are exposed as they are;
 * the sizes, margins and translations are given in dp and read through the pixel getters.
 */
class ElementSizing(
    private val width: Float = 0f,
    private val height: Float = 0f,
    val widthPercent: Float = 0f,
    val heightPercent: Float = 0f,
    val leftSideBindParams: SideParams? = null,
    val topSideBindParams: SideParams? = null,
    val rightSideBindParams: SideParams? = null,
    val bottomSideBindParams: SideParams? = null,
    private val marginLeft: Float = 0f,
    private val marginTop: Float = 0f,
    private val marginRight: Float = 0f,
    private val marginBottom: Float = 0f,
    private val translationX: Float = 0f,
    private val translationY: Float = 0f,
) {

    /**
     * Each pixel getter passes its stored dp value to DimensionUtils.dpToPx on every call, so the
     * result follows whichever Context is supplied and nothing is cached; percentages and side
     * bindings are never converted.
     */
    fun getWidthPx(context: Context): Int = DimensionUtils.dpToPx(context, width)
    fun getHeightPx(context: Context): Int = DimensionUtils.dpToPx(context, height)
    fun getMarginLeftPx(context: Context): Int = DimensionUtils.dpToPx(context, marginLeft)
    fun getMarginTopPx(context: Context): Int = DimensionUtils.dpToPx(context, marginTop)
    fun getMarginRightPx(context: Context): Int = DimensionUtils.dpToPx(context, marginRight)
    fun getMarginBottomPx(context: Context): Int = DimensionUtils.dpToPx(context, marginBottom)
    fun getTranslationXPx(context: Context): Int = DimensionUtils.dpToPx(context, translationX)
    fun getTranslationYPx(context: Context): Int = DimensionUtils.dpToPx(context, translationY)

    /**
     * Mutable collector for ElementSizing that can be reused, since build() copies the current
     * fields without resetting them. Example:
     * Builder().setWidthDp(48f).setMarginLeftDp(8f).build() yields width 48 dp and left margin 8
     * dp, with every other number 0f and every side binding null.
     */
    class Builder {
        private var widthDp: Float = 0f
        private var heightDp: Float = 0f
        private var widthPercent: Float = 0f
        private var heightPercent: Float = 0f
        private var leftSideBindParams: SideParams? = null
        private var topSideBindParams: SideParams? = null
        private var rightSideBindParams: SideParams? = null
        private var bottomSideBindParams: SideParams? = null
        private var marginLeftDp: Float = 0f
        private var marginTopDp: Float = 0f
        private var marginRightDp: Float = 0f
        private var marginBottomDp: Float = 0f
        private var translationXDp: Float = 0f
        private var translationYDp: Float = 0f

        // Each setter stores its argument and returns this Builder through apply, so calls chain;
        // calling the same setter twice keeps the last value.
        fun setWidthDp(widthDp: Float) = apply { this.widthDp = widthDp }
        fun setHeightDp(heightDp: Float) = apply { this.heightDp = heightDp }
        fun setWidthPercent(widthPercent: Float) = apply { this.widthPercent = widthPercent }
        fun setHeightPercent(heightPercent: Float) = apply { this.heightPercent = heightPercent }

        // Passing null clears a binding set earlier, matching the constructor's null default for
        // an unbound side.
        fun setLeftSideBindParams(leftSideBindParams: SideParams?) = apply { this.leftSideBindParams = leftSideBindParams }
        fun setTopSideBindParams(topSideBindParams: SideParams?) = apply { this.topSideBindParams = topSideBindParams }
        fun setRightSideBindParams(rightSideBindParams: SideParams?) = apply { this.rightSideBindParams = rightSideBindParams }
        fun setBottomSideBindParams(bottomSideBindParams: SideParams?) = apply { this.bottomSideBindParams = bottomSideBindParams }

        fun setMarginLeftDp(marginLeftDp: Float) = apply { this.marginLeftDp = marginLeftDp }
        fun setMarginTopDp(marginTopDp: Float) = apply { this.marginTopDp = marginTopDp }
        fun setMarginRightDp(marginRightDp: Float) = apply { this.marginRightDp = marginRightDp }
        fun setMarginBottomDp(marginBottomDp: Float) = apply { this.marginBottomDp = marginBottomDp }

        fun setTranslationXDp(translationXDp: Float) = apply { this.translationXDp = translationXDp }
        fun setTranslationYDp(translationYDp: Float) = apply { this.translationYDp = translationYDp }

        // Maps the Builder's dp-suffixed fields one to one onto the constructor's unsuffixed dp
        // parameters; no value is checked or converted here.
        fun build() = ElementSizing(
            width = widthDp,
            height = heightDp,
            widthPercent = widthPercent,
            heightPercent = heightPercent,
            leftSideBindParams = leftSideBindParams,
            topSideBindParams = topSideBindParams,
            rightSideBindParams = rightSideBindParams,
            bottomSideBindParams = bottomSideBindParams,
            marginLeft = marginLeftDp,
            marginTop = marginTopDp,
            marginRight = marginRightDp,
            marginBottom = marginBottomDp,
            translationX = translationXDp,
            translationY = translationYDp,
        )
    }
}
