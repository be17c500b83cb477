/*
 * Crops a bitmap to a centred circle. The output is a square whose side is the input's shorter
 * side. A circle is drawn into it, then the input is drawn with SRC_IN so that only pixels inside
 * the circle survive. The requested size is ignored, so the result's side always follows the
 * input.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import a0.i_2
import kotlin.math.min

public class CircleCropTransformation : ImageTransformation {

    override val cacheKey: String = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: i_2): Bitmap {
        val outWidth: Int
        val outHeight: Int
        val minOutSide: Int

            outWidth = input.width
            outHeight = input.height
            // The shorter side sets the square output, so the longer axis is trimmed equally on
            // both ends.
            minOutSide = min(outWidth, outHeight)

        // Create the output bitmap.

            val outputBitmap = Bitmap.createBitmap(minOutSide, minOutSide, e0.a_2.c(input))


        // Draw a circle.
        val radius = minOutSide / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        Canvas(outputBitmap).apply {
            drawCircle(radius, radius, radius, paint)
            // SRC_IN keeps the bitmap only where the circle already has coverage, and leaves the
            // rest transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // Offsets centre the input on the square. For a 200x100 input the radius is 50, so it
            // is drawn at (-50, 0), which cuts 50 px off each side.
            drawBitmap(input, radius - outWidth / 2f, radius - outHeight / 2f, paint)
        }

        return (outputBitmap)
    }

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = CircleCropTransformation::class.java.hashCode()

}
