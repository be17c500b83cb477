package model

/**
 * An image given as the bytes of an encoded image.
 */
class BitmapSource(private val data: ByteArray) {
    fun data(): ByteArray = data
}
