package model

import app.ui.style.ColorValue

/**
 * A fill of a gradient.
 */
class GradientBackground(private val gradient: Gradient) : ColorValue {
    fun gradient(): Gradient = gradient
}
