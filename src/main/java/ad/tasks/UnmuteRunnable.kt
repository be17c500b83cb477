/*
 * Passes the stored volume, possibly null, to the target cast as VolumeControl.
 */
package ad.tasks

import ads3.Task2
import ads3.VolumeControl

class UnmuteRunnable(
    private val target: Any,
    private val volume: Int?
) : Task2 {

    override fun run() {
        (target as VolumeControl).setVolume(volume)
    }
}
