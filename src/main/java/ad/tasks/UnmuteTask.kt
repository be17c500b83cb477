package ad.tasks

import core.ActionDispatcher

class UnmuteTask(
    private val controller: DefaultAdPhaseController,
    private val id: String,
    private val event: String,
    private val type: Class<*>,
    private val message: String,
    private val volume: Int?
) {

    // Looks up the target by id and dispatches the action only if it has the expected type
    fun run() {
        val obj = controller.findObject(id)
        if (obj == null) {
            // A missing id is reported to the controller and volume stays unchanged.
            DefaultAdPhaseController.onObjectMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                // volume may be null; it is forwarded as is to the runnable.
                ActionDispatcher.dispatch(UnmuteRunnable(obj, volume))
            }
            return
        }
        // Reached only when the object exists but is not a `type`; volume stays unchanged.
        DefaultAdPhaseController.onTypeMismatch(controller, event, id, message)
    }
}
