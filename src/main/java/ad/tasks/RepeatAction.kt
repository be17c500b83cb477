/*
 * Looks up the element under key on controller, reports a missing or wrongly typed element and
 * stops, and otherwise posts a task that casts it to RepeatTarget and calls repeat.
 */
package ad.tasks

import ads3.RepeatTarget
import ads3.Task2
import actions.ActionDispatcher

class RepeatAction(
    private val controller: DefaultAdPhaseController,
    private val key: String,
    private val tag: String,
    private val type: Class<*>,
    private val errorMessage: String
) {
    /**
     * Lookup and type checks run inside execute, but the repeat call itself lives in the task
     * handed to ActionDispatcher.post.
     */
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
                    (element as RepeatTarget).repeat()
                }
            })
        }
    }
}
