/*
 * Receives scan progress and completion from a scan controller.
 */
package music.scan

interface ScanProgressView {
    /**
     * Both values null means indeterminate progress.
     */
    fun showProgressScan(progress: Int? = null, progressMax: Int? = null)
    fun onScanFinished()
}
