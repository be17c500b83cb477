/*
 * Finds the element under key on controller and reports it through the controller's helpers if it
 * is absent or of the wrong type. Otherwise it posts a task to ActionDispatcher that casts the
 * element to AdPhase and sets its lock flag to locked.
 */
package ad.tasks

import ads3.Task2
import actions.ActionDispatcher
import ads3.AdPhase

class LockVisibilityAction(
    private val controller: DefaultAdPhaseController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val errorMessage: String,
    private val locked: Boolean
) {
    fun execute() {
        val element = controller.findElement(key)
        if (element == null) {
            DefaultAdPhaseController.reportMissing(controller, tag, key)
            return
        }
        // Both failed checks return before anything is posted, so no lock change happens.
        if (!type.isInstance(element)) {
            DefaultAdPhaseController.reportWrongType(controller, tag, key, errorMessage)
            return
        }
        if (type.isInstance(element)) {
            ActionDispatcher.post(object : Task2 {
                override fun perform() {
                    (element as AdPhase).setLocked(locked)
                }
            })
        }
    }
}
