package ad.tasks

import actions.ActionDispatcher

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
        val obj = controller.findElement(id)
        if (obj == null) {
            // A missing id is reported to the controller and volume stays unchanged.
            DefaultAdPhaseController.reportMissing(controller, event, id)
            return
        }
        if (type.isInstance(obj)) {
            if (type.isInstance(obj)) {
                // volume may be null; it is forwarded as is to the runnable.
                ActionDispatcher.post(UnmuteRunnable(obj, volume))
            }
            return
        }
        // Reached only when the object exists but is not a `type`; volume stays unchanged.
        DefaultAdPhaseController.reportWrongType(controller, event, id, message)
    }
}
