package ads3

import android.graphics.drawable.GradientDrawable

/**
 * A shape drawable of one color or of a gradient, with optional rounded corners and stroke.
 */
class ShapeBuilder : GradientDrawable {

    constructor() : super()

    constructor(orientation: Orientation, colors: IntArray) : super(orientation, colors)

    fun setCornerRadius(radiusPx: Int) {
        cornerRadius = radiusPx.toFloat()
    }

    /**
     * The angle in degrees, as android:angle of a gradient (a multiple of 45); 0 keeps the
     * orientation the shape was made with.
     */
    fun setAngle(angle: Int) {
        if (angle != 0 && angle % 45 == 0) {
            orientation = ANGLE_ORIENTATIONS[(angle / 45).mod(ANGLE_ORIENTATIONS.size)]
        }
    }

    /**
     * Turns the gradient radial, with the given radius.
     */
    fun setGradientRadius(unit: Int) {
        gradientType = RADIAL_GRADIENT
        gradientRadius = unit.toFloat()
    }

    private companion object {
        val ANGLE_ORIENTATIONS = arrayOf(
            Orientation.LEFT_RIGHT,
            Orientation.BL_TR,
            Orientation.BOTTOM_TOP,
            Orientation.BR_TL,
            Orientation.RIGHT_LEFT,
            Orientation.TR_BL,
            Orientation.TOP_BOTTOM,
            Orientation.TL_BR,
        )
    }
}
