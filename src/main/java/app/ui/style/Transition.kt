package app.ui.style

/**
 * The transition configured for one event: its style and, for a slide, its direction.
 */
class Transition(
    val style: TransitionStyle?,
    val direction: SlideDirection?,
)
