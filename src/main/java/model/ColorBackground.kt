package model

import app.ui.style.ColorValue

/**
 * A fill of one solid color.
 */
class ColorBackground(private val color: Int) : ColorValue {
    fun color(): Int = color
}
