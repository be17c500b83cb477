package ad.tasks

import actions.ActionDispatcher

class StartActionTask(
    private val controller: DefaultAdPhaseController,
    private val id: String,
    private val event: String,
    private val type: Class<*>,
    private val message: String,
    private val value: String
) {

    // Looks up the target by id and dispatches the action only if it has the expected type
    fun run() {
        val obj = controller.findElement(id)
        if (obj == null) {
            // A missing id is reported to the controller and no callback is dispatched.
            DefaultAdPhaseController.reportMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                // The callback receives value only later, when the dispatcher runs the task, not
                // here.
                ActionDispatcher.post(InvokeStringCallbackRunnable(obj, value))
            }
            return
        }
        // Reached only when the object exists but is not a `type`; value is never delivered.
        DefaultAdPhaseController.reportWrongType(controller, event, id, message)
    }
}
