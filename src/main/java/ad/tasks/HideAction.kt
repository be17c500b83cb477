/*
 * Looks up the element stored under key on controller. If it is missing, or is not an instance of
 * type, the controller reports the problem and nothing else happens. Otherwise a task is posted to
 * ActionDispatcher that treats the element as an AdPhase and passes it to applyPhase on target,
 * together with a callback that makes it invisible.
 */
package ad.tasks

import ads3.Task2
import actions.ActionDispatcher
import ads3.AdPhase

/**
 * Only whether value is null matters here; its number is never read.
 */
class HideAction(
    private val controller: DefaultAdPhaseController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val errorMessage: String,
    private val target: DefaultAdPhaseController,
    private val value: Int?
) {
    fun execute() {
        val element = controller.findElement(key)
        if (element == null) {
            DefaultAdPhaseController.reportMissing(controller, tag, key)
            return
        }
        if (!type.isInstance(element)) {
            DefaultAdPhaseController.reportWrongType(controller, tag, key, errorMessage)
            return
        }
        if (type.isInstance(element)) {
            ActionDispatcher.post(object : Task2 {
                override fun perform() {
                    val phase = element as AdPhase
                    // Hides the phase; animated only when a value was given.
                    DefaultAdPhaseController.applyPhase(
                        target, phase, false, value != null,
                        object : Task2 { override fun perform() = phase.setVisible(false) }
                    )
                }
            })
        }
    }
}
