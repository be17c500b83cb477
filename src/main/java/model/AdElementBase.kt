package model

import app.ui.style.AdConfig2
import app.ui.style.ElementSizing

/**
 * The appearance of one ad element: its size and place, and its visibility transitions.
 */
interface AdElementBase {
    fun sizing(): ElementSizing

    fun transitionParams(): AdConfig2
}
