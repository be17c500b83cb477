// Stand-in for androidx.transition.TransitionManager under its renamed name d1.n_2
// (a = beginDelayedTransition).
package d1

import android.view.ViewGroup
import androidx.transition.TransitionManager

object n_2 {
    fun a(sceneRoot: ViewGroup, transition: l_2) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition.transition)
    }
}
