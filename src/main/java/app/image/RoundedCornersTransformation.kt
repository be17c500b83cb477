/*
 * Rounds each corner of a bitmap by its own radius. computeTargetSize picks the output size. A
 * BitmapShader, through a matrix, scales the input to fill that size, centres it and crops the
 * overflow. A round-rect path is then filled with the shader on a cleared canvas, so the corners
 * outside the path stay transparent. cacheKey, equals and hashCode depend only on the four radii.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import a0.b_2
import a0.c_2
import coil.size.Scale
import a0.i_2
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    @Px private val topLeft:     Float = 0f,
    @Px private val topRight:    Float = 0f,
    @Px private val bottomLeft:  Float = 0f,
    @Px private val bottomRight: Float = 0f
) : ImageTransformation {

    /**
     * Rejects any negative radius with IllegalArgumentException at construction. A radius of zero
     * leaves that corner square.
     */
    init {
        require(
            topLeft     >= 0 &&
                    topRight    >= 0 &&
                    bottomLeft  >= 0 &&
                    bottomRight >= 0
        ) { "All radii must be >= 0." }
    }

    /**
     * All four radii are part of the key, so instances with different radii never share a cached
     * result.
     */
    override val cacheKey: String =
        "${RoundedCornersTransformation::class.java.name}-" +
                "$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(
        input:  Bitmap,
        size:   i_2
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (w, h) = computeTargetSize(input, size)

        val outBitmap = Bitmap.createBitmap(w, h, e0.a_2.c(input))
        // Clearing first guarantees that the areas outside the rounded path end up fully
        // transparent.
        val canvas    = Canvas(outBitmap).apply { drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) }

        // Fill-style scaling, then centring. For a 100x50 input and a 50x50 target, the FILL
        // multiplier is 1.0, so dx = (50 - 100) / 2 = -25 and dy = 0, and 25 px are trimmed from
        // each side. preScale runs before the translate, so the offset is applied in output
        // pixels.
        val matrix = Matrix().apply {
            val scale = coil.decode.DecodeUtils.computeSizeMultiplier(input.width, input.height, w, h, Scale.FILL).toFloat()
            val dx = (w - input.width  * scale) / 2
            val dy = (h - input.height * scale) / 2
            setTranslate(dx.toFloat(), dy.toFloat())
            preScale(scale.toFloat(), scale.toFloat())
        }
        // CLAMP repeats edge pixels if the scaled image falls short of the canvas anywhere.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        paint.shader = shader

        // addRoundRect reads x/y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. This is why bottomRight comes before bottomLeft here. Each corner uses the
        // same value for x and y, which gives circular arcs.
        val radii = floatArrayOf(
            topLeft,     topLeft,
            topRight,    topRight,
            bottomRight, bottomRight,
            bottomLeft,  bottomLeft
        )

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return outBitmap
    }

    /**
     * Three cases. If b_2.a(size) holds, the input's own dimensions are kept. If size.a() and
     * size.b() are both c_2.a_2, their values are used as the exact width and height. Otherwise
     * the input is scaled by the FILL multiplier against size.d() and size.c(), with Int.MIN_VALUE
     * for a side that is not c_2.a_2, and then rounded.
     */
    private fun computeTargetSize(
        input:  Bitmap,
        size:   i_2
    ): Pair<Int, Int> = when {
        b_2.a(size) -> input.width to input.height

        size.a() is c_2.a_2 && size.b() is c_2.a_2 ->
            ( size.a() as c_2.a_2).a to ( size.b() as c_2.a_2).a

        else -> {
            val scale = coil.decode.DecodeUtils.computeSizeMultiplier(
                input.width,
                input.height,
                (size.d() as? c_2.a_2)?.a ?: Int.MIN_VALUE,
                (size.c() as? c_2.a_2)?.a ?: Int.MIN_VALUE,
                Scale.FILL
            )
            (input.width  * scale).roundToInt() to
                    (input.height * scale).roundToInt()
        }
    }

    /**
     * Equality is by radii only, which matches cacheKey, so equal instances produce the same
     * output.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeft     == other.topLeft     &&
                topRight    == other.topRight    &&
                bottomLeft  == other.bottomLeft  &&
                bottomRight == other.bottomRight
    }

    /**
     * Folds the four float hashes with the usual 31 multiplier, so instances that are equal hash
     * equally.
     */
    override fun hashCode() =
        listOf(topLeft, topRight, bottomLeft, bottomRight)
            .fold(0) { acc, v -> 31 * acc + v.hashCode() }
}
