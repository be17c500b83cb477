package model

/**
 * A gradient: its type, the direction it runs in and its colors.
 */
class Gradient(
    private val type: GradientType,
    private val direction: GradientDirection,
    private val colors: List<Int>,
) {
    fun type(): GradientType = type

    fun direction(): GradientDirection = direction

    fun colors(): List<Int> = colors
}
