/*
 * Hands the stored string to the target, cast to ValueCallback, when run.
 */
package ad.tasks

import ads3.Task2
import ads3.ValueCallback

class InvokeStringCallbackRunnable(
    private val target: Any,
    private val value: String
) : Task2 {

    override fun run() {
        (target as ValueCallback).accept(value)
    }
}
