package model

/**
 * Where an image comes from: a [BitmapSource] or an [ImageResource].
 */
class ImageSource(private val value: Any) {
    fun value(): Any = value
}
