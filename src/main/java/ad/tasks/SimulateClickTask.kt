package ad.tasks

import actions.ActionDispatcher

class SimulateClickTask(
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
            // A missing id is reported to the controller and nothing is dispatched.
            DefaultAdPhaseController.reportMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                ActionDispatcher.post(DispatchTask(obj))
            }
            return
        }
        // Reached only when the object exists but is not a `type`, so nothing is dispatched.
        DefaultAdPhaseController.reportWrongType(controller, event, id, message)
    }
}
