package model

/**
 * An image and how it is scaled into its view.
 */
class Image(private val source: ImageSource, private val scaleType: ScaleType?) {
    fun source(): ImageSource = source

    fun scaleType(): ScaleType? = scaleType
}
