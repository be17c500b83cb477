/*
 * Fetches the element under key from controller and reports it if it is missing or not an instance
 * of type, stopping there. For a matching element it posts a task to ActionDispatcher that casts
 * it to ProgressTarget and calls progress.
 */
package ad.tasks

import ads3.ProgressTarget
import ads3.Task2
import actions.ActionDispatcher

/**
 * position, duration and speed are fixed at construction and forwarded unchanged each time a
 * posted task runs.
 */
class ProgressAction(
    private val controller: DefaultAdPhaseController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val errorMessage: String,
    private val position: Long,
    private val duration: Long,
    private val speed: Float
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
                    (element as ProgressTarget).progress(position, duration, speed)
                }
            })
        }
    }
}
