package ads3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Draws a bitmap scaled into its bounds as an [ImageView.ScaleType] (given by its ordinal) does,
 * with optional rounded corners and border.
 */
class ImageDrawable(private val bitmap: Bitmap) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var scaleType = ImageView.ScaleType.FIT_XY
    private var cornerRadius = 0f

    fun setScaleType(scaleType: Int) {
        this.scaleType = ImageView.ScaleType.values()[scaleType]
        invalidateSelf()
    }

    fun setCornerRadius(radiusPx: Int) {
        cornerRadius = radiusPx.toFloat()
        invalidateSelf()
    }

    fun setBorderWidth(widthPx: Int) {
        borderPaint.strokeWidth = widthPx.toFloat()
        invalidateSelf()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidateSelf()
    }

    private fun destination(bounds: Rect): RectF {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val scale = when (scaleType) {
            ImageView.ScaleType.FIT_XY -> return RectF(bounds)
            ImageView.ScaleType.CENTER_CROP -> maxOf(width / bitmap.width, height / bitmap.height)
            ImageView.ScaleType.CENTER -> 1f
            else -> minOf(width / bitmap.width, height / bitmap.height)
        }
        val scaledWidth = bitmap.width * scale
        val scaledHeight = bitmap.height * scale
        val left = bounds.left + (width - scaledWidth) / 2
        val top = bounds.top + (height - scaledHeight) / 2
        return RectF(left, top, left + scaledWidth, top + scaledHeight)
    }

    override fun draw(canvas: Canvas) {
        val area = RectF(bounds)
        canvas.save()
        if (cornerRadius > 0) {
            canvas.clipPath(Path().apply { addRoundRect(area, cornerRadius, cornerRadius, Path.Direction.CW) })
        } else {
            canvas.clipRect(area)
        }
        canvas.drawBitmap(bitmap, null, destination(bounds), paint)
        canvas.restore()
        if (borderPaint.strokeWidth > 0) {
            canvas.drawRoundRect(area, cornerRadius, cornerRadius, borderPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
