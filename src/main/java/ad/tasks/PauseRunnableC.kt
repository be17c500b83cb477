/*
 * Pauses the target as a Pausable; the cast is checked only when run.
 */
package ad.tasks

import ads3.Pausable
import ads3.Task2

class PauseRunnableC(
    private val target: Any
) : Task2 {

    override fun run() {
        (target as Pausable).pause()
    }
}
