package animation

import app.ui.style.AdConfig2
import model.AdElementBase

/**
 * Makes the visibility animations of ad phases and elements from their transition parameters.
 */
object AnimationFactory {
    fun createPhase(params: AdConfig2): ViewAnimation = TransitionAnimation(VisibilityTransitionValues(params))

    /**
     * A skipped element is shown and hidden at once.
     */
    fun createElement(appearance: AdElementBase, skip: Boolean): ViewAnimation =
        TransitionAnimation(VisibilityTransitionValues(appearance.transitionParams()), skip)
}
