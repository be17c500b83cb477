package com.app.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A drawn smile: its mouth curves up when positive, down when not. */
class SmileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var isPositiveSmile = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val mouth = RectF()

    fun setIsPositiveSmile(isPositiveSmile: Boolean) {
        this.isPositiveSmile = isPositiveSmile
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawPoint(w * 0.35f, h * 0.35f, paint)
        canvas.drawPoint(w * 0.65f, h * 0.35f, paint)
        if (isPositiveSmile) {
            mouth.set(w * 0.25f, h * 0.3f, w * 0.75f, h * 0.75f)
            canvas.drawArc(mouth, 20f, 140f, false, paint)
        } else {
            mouth.set(w * 0.25f, h * 0.6f, w * 0.75f, h * 1.05f)
            canvas.drawArc(mouth, 200f, 140f, false, paint)
        }
    }
}
