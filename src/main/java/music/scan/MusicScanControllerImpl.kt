/*
 * Runs a single MusicScanWorker through WorkManager under a fixed unique name and observes that
 * same name to turn worker progress into ScanProgressView calls. The view is a nullable field set
 * by attachView and cleared by detachView, so progress that arrives with no view is dropped. It
 * also updates the explicit setting before advancing the play queue, and builds a display path for
 * the app's music directory.
 */
package music.scan

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.data.work.MusicScanWorker
import app.cipher.StoragePathUtils
import free.solnoto.net.R
import app.flags.mapping.PlayQueueRepository
import app.prefs.WriteableExplicitConstraintSettings
import app.logging3.StringUtils

internal class MusicScanControllerImpl(
        private val writeableExplicitConstraintSettings: WriteableExplicitConstraintSettings,
        private val playQueueRepository: PlayQueueRepository,
        private val application: Application)
    : MusicScanController {

    private var view: ScanProgressView? = null

    /**
     * Because setExplicit suspends, playNextTrack runs only after that call returns.
     */
    override suspend fun setExplicitConstraint(newValue: Boolean) {
        writeableExplicitConstraintSettings.setExplicit(newValue)
        playQueueRepository.playNextTrack()
    }

    override fun startMusicScan() {
        val musicScanRequest = OneTimeWorkRequest.Builder(MusicScanWorker::class.java)
            .build()

        // REPLACE cancels any scan already queued or running under this name. The name must match
        // the one observed in observeScanState.
        WorkManager.getInstance(application)
            .beginUniqueWork("music_scan_worker_work_name",
                ExistingWorkPolicy.REPLACE,
                musicScanRequest)
            .enqueue()
    }

    override fun getDefaultVolumePath(): String {
        // Falls back to internal filesDir when getExternalFilesDir returns null.
        val treeUriString = (application.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: application.filesDir).absolutePath

        // The plain path is parsed as a Uri. If getTreeUriPath throws IllegalArgumentException,
        // getStoragePath is used instead, and either result being null throws through !!.
        val streageStorage = try {
            StoragePathUtils.getTreeUriPath(Uri.parse(treeUriString))!!
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            StoragePathUtils.getStoragePath(treeUriString)!!
        }

        return StringUtils.getContext().getString(R.string.default_volume_path) + streageStorage
    }

    override fun observeScanState(lifecycleOwner: LifecycleOwner) {
        WorkManager.getInstance(application).getWorkInfosForUniqueWorkLiveData("music_scan_worker_work_name")
            .observe(lifecycleOwner) { workInfos ->
                val workInfo = workInfos.firstOrNull()
                // An empty list, meaning no work has been enqueued under the name, changes
                // nothing.
                if (workInfo != null) {
                    handleWorkInfo(workInfo)
                }
            }
    }

    override fun attachView(view: ScanProgressView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    private fun handleWorkInfo(workInfo: WorkInfo) {
        // -1 means the worker has not reported this progress value yet
        val maxValueProgress = workInfo.progress.getInt("key_max_value_progress", -1)
        val currentValueProgress = workInfo.progress.getInt("key_current_value_progress", -1)

        // For example, RUNNING at 40 of 120 gives showProgressScan(40, 120), and 120 of 120 gives
        // onScanFinished. A missing key gives indeterminate progress. Any other state, including
        // ENQUEUED or FAILED, counts as finished.
        if(workInfo.state == WorkInfo.State.RUNNING) {
            if (currentValueProgress != -1 && maxValueProgress != -1) {
                if (currentValueProgress == maxValueProgress)
                    view?.onScanFinished()
                else
                    view?.showProgressScan(currentValueProgress, maxValueProgress)
            } else {
                view?.showProgressScan()
            }
        } else {
            view?.onScanFinished()
        }
    }
}
