package com.app.adapters.utils

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

/**
 * Holds a list's header or footer view. While the list scrolls the adapter moves it by half the
 * scroll (offset, in pixels) and the part that would lie over the list's items is clipped: the
 * bottom of a header, the top of a footer (whose offset is negative).
 */
class ClipContainer(
    context: Context,
    private val isClipEnabled: Boolean,
    private val isFooter: Boolean,
) : FrameLayout(context) {

    private var offset = 0

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isClipEnabled || offset == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val saved = canvas.save()
        if (isFooter) {
            canvas.clipRect(0, -offset, width, height)
        } else {
            canvas.clipRect(0, 0, width, height - offset)
        }
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
