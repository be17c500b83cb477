/*
 * Task whose perform casts callback to VoidCallback and runs it.
 */
package ad.tasks

import ads3.Task2
import ads3.VoidCallback

class RunCallbackTask(private val callback: Any) : Task2 {
    override fun perform() {
        (callback as VoidCallback).run()
    }
}
