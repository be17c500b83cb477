package model

import app.ui.style.BackgroundContent

/**
 * A background drawn from the bytes of an encoded image.
 */
class BitmapBackground(private val data: ByteArray) : BackgroundContent {
    fun data(): ByteArray = data
}
