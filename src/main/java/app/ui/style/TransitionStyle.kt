package app.ui.style

/**
 * How a view enters or leaves: fading or sliding.
 */
enum class TransitionStyle {
    Fade,
    Slide
}
