/*
 * Task that releases its stored element, which must be an AdElement or the cast throws.
 */
package ad.tasks

import ads3.AdElement
import ads3.Task2

class DispatchTask(private val element: Any) : Task2 {
    override fun perform() {
        (element as AdElement).release()
    }
}
