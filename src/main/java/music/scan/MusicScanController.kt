/*
 * Contract for setting explicit-content filtering, running a background music scan and reporting
 * its progress to a view.
 */
package music.scan

import androidx.lifecycle.LifecycleOwner

interface MusicScanController {
    suspend fun setExplicitConstraint(newValue: Boolean)
    fun startMusicScan()
    fun getDefaultVolumePath(): String
    fun observeScanState(lifecycleOwner: LifecycleOwner)
    fun attachView(view: ScanProgressView)
    fun detachView()
}
