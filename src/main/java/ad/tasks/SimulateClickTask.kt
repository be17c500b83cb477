package ad.tasks

import core.ActionDispatcher

class SimulateClickTask(
    private val controller: DefaultAdPhaseController,
    private val id: String,
    private val event: String,
    private val type: Class<*>,
    private val message: String
) {

    // Looks up the target by id and dispatches the action only if it has the expected type
    fun run() {
        val obj = controller.findObject(id)
        if (obj == null) {
            // A missing id is reported to the controller and nothing is dispatched.
            DefaultAdPhaseController.onObjectMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                ActionDispatcher.dispatch(DispatchTask(obj))
            }
            return
        }
        // Reached only when the object exists but is not a `type`, so nothing is dispatched.
        DefaultAdPhaseController.onTypeMismatch(controller, event, id, message)
    }
}
