package app.ui.style

/**
 * The side a sliding view moves towards; [opposite] is the side it comes back from.
 */
enum class SlideDirection {
    Left,
    Right,
    Top,
    Bottom;

    val opposite: SlideDirection
        get() = when (this) {
            Left -> Right
            Right -> Left
            Top -> Bottom
            Bottom -> Top
        }
}
