/*
 * Ends the target as a CallEvent; a target of another type throws ClassCastException.
 */
package ad.tasks

import ads3.CallEvent
import ads3.Task2

class EndCallbackRunnableB(
    private val target: Any
) : Task2 {

    override fun run() {
        (target as CallEvent).end()
    }
}
