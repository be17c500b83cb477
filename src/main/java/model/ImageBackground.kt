package model

import app.ui.style.BackgroundContent

/**
 * A background painted from an image.
 */
class ImageBackground(private val image: Image) : BackgroundContent {
    fun image(): Image = image
}
