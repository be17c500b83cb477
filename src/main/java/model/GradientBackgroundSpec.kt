package model

import app.ui.style.BackgroundContent

/**
 * A gradient background given as an image of it.
 */
class GradientBackgroundSpec(private val image: Image) : BackgroundContent {
    fun image(): Image = image
}
