/*
 * Unlocks visibility on the target, which must be an AdPhase, when run.
 */
package ad.tasks

import ads3.Task2
import ads3.AdPhase

class UnlockVisibilityRunnable(
    private val target: Any
) : Task2 {

    override fun run() {
        (target as AdPhase).unlockVisibility()
    }
}
