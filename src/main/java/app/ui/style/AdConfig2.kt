package app.ui.style

import model.Appearance

/**
 * The parameters of an ad phase: its background (an appearance, or else a color) and the
 * transition configured for each event.
 */
class AdConfig2(
    val transitions: Map<EventType, Transition>,
    private val appearance: Appearance?,
    private val backgroundColor: Int,
) {
    fun appearance(): Appearance? = appearance

    fun backgroundColor(): Int = backgroundColor
}
