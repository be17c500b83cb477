package ads3

import android.view.View
import android.view.ViewGroup
import model.AdElementBase

/**
 * A single ad or control placed by AdPhaseRenderer; view may be null, in which case the element is
 * skipped.
 */
interface AdElement {

    /**
     * Provides the associated [View] object, if it has been created.
     */
    val view: View?

    /**
     * Indicates if the [View] is currently visible.
     */
    val isVisible: Boolean

    /**
     * The sizing taken from this appearance controls the element's layout params.
     */
    val appearance: AdElementBase

    /**
     * Shows the [View] of this [AdElement] in the view hierarchy.
     */
    fun show()

    /**
     * Disposes of any holding resources or internal objects.
     */
    fun release()

    /**
     * Hides the [View] of this [AdElement] in the view hierarchy.
     */
    fun hide()

    /**
     * Performs a task when this element is added to the view hierarchy.
     */
    fun onAttached(rootView: ViewGroup) {}

    /**
     * Performed a task when this element becomes visible.
     */
    fun onShown() {}

    /**
     * Performed a task when this element becomes hidden.
     */
    fun onHidden() {}
}
