package app.startup

import android.content.Context
import kotlin.math.roundToInt

/**
 * Conversions of the layout sizes given in dp.
 */
object DimensionUtils {

    /** The size in whole pixels of this screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /** A fraction (0..1) scaled to a range: 0.5 of 255 gives 127.5. */
    @JvmStatic
    fun scale(fraction: Float, range: Float): Float = fraction * range

    /** A size in pixels as whole pixels, rounded to the nearest one. */
    @JvmStatic
    fun convert(px: Float): Int = px.roundToInt()
}
