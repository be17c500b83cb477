package model

/**
 * An image to load from its location.
 */
class ImageResource(private val location: String) {
    fun location(): String = location
}
