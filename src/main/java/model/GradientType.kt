package model

/**
 * A linear gradient at an angle in degrees, or a radial one.
 */
sealed class GradientType {
    abstract fun angle(): Int

    class Linear(private val angle: Int) : GradientType() {
        override fun angle(): Int = angle
    }

    object Radial : GradientType() {
        override fun angle(): Int = 0
    }
}
