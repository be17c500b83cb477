/*
 * Loads the pending download queue into a bottom sheet and lets the user start or cancel every
 * listed download. Call loadDownloadQueueAndShowDialog first. It fetches the queue in the
 * lifecycle owner's scope, builds the adapter and views, shows the sheet, and then observes each
 * track's status. A track whose status becomes READY or NOT_STARTED leaves the list. dismiss
 * detaches the remaining observers and drops the view references. Dependencies come lazily from
 * the app component.
 */
package app.downloadqueue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.PurchaseManager
import app.binding.DownloadQueueBottomSheetBinding
import app.cipher.DownloadManager
import app.download.DownloadResultReceiver
import app.extensions.getApp
import app.logging3.StringUtils
import app.playback.Analytics
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import com.app.download.DownloadService
import com.google.android.material.bottomsheet.BottomSheetDialog
import free.solnoto.net.R
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track

class DownloadQueueBottomSheetDialog(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : BottomSheetDialog(context) {

    /**
     * These delegates are not synchronized. First access must stay on one thread, as it does in
     * the main-thread coroutine and click handlers here.
     */
    private val repository by lazy(LazyThreadSafetyMode.NONE) { createRepository() }
    private val queueSource by lazy(LazyThreadSafetyMode.NONE) { createQueueSource() }
    private val trackConstraintHelper by lazy(LazyThreadSafetyMode.NONE) { createTrackConstraintHelper() }
    private val clickDownloadTrackUseCase by lazy(LazyThreadSafetyMode.NONE) { createClickDownloadTrackUseCase() }

    /**
     * binding, adapter and tracks are set while the sheet is loaded and cleared in dismiss. While
     * they are null, handlers do nothing through their safe calls.
     */
    private var binding: DownloadQueueBottomSheetBinding? = null
    private var adapter: DownloadQueueAdapter? = null
    private var tracks: List<Track>? = null

    fun createRepository(): PurchaseManager =
        context.getApp().appComponent.purchaseManager

    fun createQueueSource(): DownloadQueueSource =
        context.getApp().appComponent.downloadQueueSource

    fun createTrackConstraintHelper(): TrackConstraints =
        context.getApp().appComponent.trackConstraints

    fun createClickDownloadTrackUseCase(): DownloadTrackClickHandler =
        context.getApp().appComponent.downloadTrackClickHandler

    fun loadDownloadQueueAndShowDialog() {
        // The coroutine is cancelled with the owner. It suspends for the database read and resumes
        // on the main thread to build views.
        lifecycleOwner.lifecycleScope.launch {
            val queue = queueSource.getDownloadQueue()
            showQueueDialog(queue)
            // Observation starts only after the adapter exists. A status delivered earlier would
            // find adapter null, so the track's observer would be removed while the row stayed
            // listed.
            tracks = queue
            tracks?.let { observeTracks(it) }
        }
    }

    override fun dismiss() {
        // Observers are removed before tracks is cleared, because tracks is the only record of
        // which LiveData objects are observed.
        tracks?.let { removeTrackObservers(it) }
        tracks = null
        adapter = null
        binding = null
        super.dismiss()
    }

    private fun observeTracks(tracks: List<Track>) {
        tracks.forEach { track ->
            track.statusLiveData.observe(lifecycleOwner) {
                onTrackStatusChanged(track, it)
            }
        }
    }

    /**
     * For example, READY removes the row and stops observing that track, so later updates are
     * ignored. QUEUED_FOR_DOWNLOAD leaves the row in place.
     */
    fun onTrackStatusChanged(track: Track, status: Track.DownloadStatus) {
        when (status) {
            Track.DownloadStatus.READY,
            Track.DownloadStatus.NOT_STARTED -> {
                removeTrackFromQueue(track)
                track.statusLiveData.removeObservers(lifecycleOwner)
            }
            else -> Unit
        }
    }

    private fun removeTrackObservers(tracks: List<Track>) {
        tracks.forEach { it.statusLiveData.removeObservers(lifecycleOwner) }
    }

    private fun removeTrackFromQueue(track: Track) {
        adapter?.let {
            // The position is read before removal. Removing the third of five tracks notifies
            // position 2, and the rows below shift up.
            val position: Int = it.indexOfTrack(track)
            it.removeTrack(track)
            binding?.recyclerView?.adapter?.notifyItemRemoved(position)
        }
    }

    private fun downloadQueuedTracks() {
        val receiver =
            DownloadResultReceiver.getInstance(context).resultReceiver

        // The receiver is registered before the requests below are sent.
        DownloadService.registerResultReceiver(context, receiver)

        // This iterates the adapter's current list, so tracks already removed are not requested.
        // The purchase flag is read again for each request.
        adapter?.items?.forEach { track ->
            track.status = Track.DownloadStatus.QUEUED_FOR_DOWNLOAD
            DownloadService.requestDownload(
                context,
                track,
                Analytics.instance.currentSource(),
                repository.isPurchased()
            )
        }
    }

    private fun showQueueDialog(tracks: List<Track>) {
        val layoutInflater = LayoutInflater.from(context)
        // This root only supplies layout parameters for the binding's inflation. Nothing is
        // attached to it.
        val parent: ViewGroup = layoutInflater.inflate(R.layout.download_queue_bottom_sheet_dialog, null) as ViewGroup

        val binding = DownloadQueueBottomSheetBinding.inflate(layoutInflater, parent, false)

        this.adapter = DownloadQueueAdapter(
            tracks,
            trackConstraintHelper,
            repository.getLoadingState(),
            clickDownloadTrackUseCase
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // With no item animator, row removals apply immediately without animation.
        binding.recyclerView.itemAnimator = null
        setContentView(binding.rootLayout)

        show()

        binding.tryAgainButton.setOnClickListener {
            onDownloadClicked(it)
        }
        binding.clearButton.setOnClickListener {
            onCancelClicked(it)
        }

        this.binding = binding
    }

    fun onDownloadClicked(view: View) {
        // When there is no network, nothing is requested and only a toast is shown.
        if (StringUtils.isNetworkAvailable(context)) {
            downloadQueuedTracks()
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.cannot_download_without_internet_connective),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun onCancelClicked(view: View) {
        cancelAllDownloads()
    }

    private fun cancelAllDownloads() {
        adapter?.items?.forEach {
            // NOT_STARTED is also a status for which onTrackStatusChanged removes a track from the
            // list.
            it.status = Track.DownloadStatus.NOT_STARTED
            DownloadManager.cancelDownload(context, it)
        }
    }

    companion object

}
