package ad.tasks

import android.util.Log
import ads3.AdPhase
import ads3.Task2
import animation.AnimationController
import app.ui.style.EventType
import kotlinx.coroutines.Job

/**
 * Finds the elements of an ad phase by key for its actions, and shows or hides phases through the
 * animation controller.
 */
class DefaultAdPhaseController(
    private val elements: Map<String, Any>,
    private val animationController: AnimationController
) {
    private var job: Job? = null

    fun findElement(key: String): Any? = elements[key]

    fun currentJob(): Job? = job

    companion object {
        fun reportMissing(controller: DefaultAdPhaseController, tag: String, key: String) {
            Log.w(tag, "No element '$key' in ${controller.elements.keys}")
        }

        fun reportWrongType(controller: DefaultAdPhaseController, tag: String, key: String, message: String) {
            Log.w(tag, "Element '$key' is ${controller.elements[key]?.javaClass?.name}: $message")
        }

        /**
         * Shows or hides the phase, animated or at once, and runs onEnd when it is done.
         */
        fun applyPhase(target: DefaultAdPhaseController, phase: AdPhase, visible: Boolean, animated: Boolean, onEnd: Task2) {
            val eventType = if (visible) EventType.Appear else EventType.Disappear
            target.animationController.animatePhase(phase, eventType, !animated, null, onEnd)
        }
    }
}
