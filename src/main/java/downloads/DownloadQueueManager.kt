package downloads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.downloadqueue.DownloadQueueBottomSheetDialog

/**
 * Opens the queue of tracks waiting to download, as a bottom sheet over the screen.
 */
class DownloadQueueManager(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {

    fun showQueue() {
        DownloadQueueBottomSheetDialog(context, lifecycleOwner).loadDownloadQueueAndShowDialog()
    }
}
