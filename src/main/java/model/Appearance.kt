package model

import app.ui.style.BackgroundAppearance
import app.ui.style.BackgroundContent

/**
 * The background of an ad view: a first background, a main one drawn over it, and their opacity
 * (0 to 1).
 */
class Appearance(
    private val primaryBackground: BackgroundAppearance?,
    private val secondaryBackground: BackgroundContent?,
    private val opacity: Float,
) {
    fun primaryBackground(): BackgroundAppearance? = primaryBackground

    fun secondaryBackground(): BackgroundContent? = secondaryBackground

    fun opacity(): Float = opacity
}
