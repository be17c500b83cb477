package model

/**
 * A border around an ad view, its width in pixels and its color.
 */
class Border(private val width: Int, private val color: Int) {
    fun width(): Int = width

    fun color(): Int = color
}
