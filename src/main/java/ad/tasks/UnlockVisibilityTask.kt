package ad.tasks

import actions.ActionDispatcher

class UnlockVisibilityTask(
    private val controller: DefaultAdPhaseController,
    private val id: String,
    private val event: String,
    private val type: Class<*>,
    private val message: String
) {

    // Looks up the target by id and dispatches the action only if it has the expected type
    fun run() {
        val obj = controller.findElement(id)
        if (obj == null) {
            // A missing id is reported to the controller and visibility stays locked.
            DefaultAdPhaseController.reportMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                // The unlock happens later, when the dispatcher runs the task, not here.
                ActionDispatcher.post(UnlockVisibilityRunnable(obj))
            }
            return
        }
        // Reached only when the object exists but is not a `type`; nothing unlocks.
        DefaultAdPhaseController.reportWrongType(controller, event, id, message)
    }
}
