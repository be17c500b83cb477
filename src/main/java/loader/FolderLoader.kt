package loader

import android.net.Uri
import app.cipher.AsyncLoader
import app.cipher.MediaFileTypes
import app.cipher.TrackFactory
import app.logging3.BrowserItem
import java.io.File

/**
 * Lists a folder of the device: its sub-folders (when [withFolders]) by name, then its audio files
 * as tracks by name, with their count, their size in megabytes and their total duration (ms).
 * The callback hears onBegin when the load starts, then each item and onComplete, on the main thread.
 */
class FolderLoader(private val withFolders: Boolean) : AsyncLoader<String, FolderLoader.Listing>() {

    interface Callback {
        fun onBegin()
        fun addItem(item: BrowserItem)
        fun onComplete(fileCount: Int, allSize: Float, totalDuration: Long)
    }

    class Listing(val items: List<BrowserItem>, val fileCount: Int, val allSize: Float, val totalDuration: Long)

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onStart() {
        callback?.onBegin()
    }

    override fun doWork(params: Array<out String>): Listing {
        val files = File(params[0]).listFiles { file -> !file.isHidden && file.canRead() }.orEmpty()
            .sortedBy { it.name.lowercase() }
        val items = ArrayList<BrowserItem>()
        if (withFolders) files.filter { it.isDirectory }.mapTo(items) { BrowserItem(it) }
        var size = 0L
        var duration = 0L
        var count = 0
        for (file in files) {
            if (isCancelled) break
            if (!file.isFile || !MediaFileTypes.isMediaFile(file)) continue
            // A file whose tags the media reader can't read is named from the file, as FileDataSource lists a folder.
            val uri = Uri.fromFile(file)
            val track = TrackFactory.buildTrack(uri, file, file) ?: TrackFactory.trackFromUri(uri) ?: continue
            items.add(BrowserItem(file, track))
            count++
            size += file.length()
            duration += track.durationMillis
        }
        return Listing(items, count, size / (1024f * 1024f), duration)
    }

    override fun onResult(result: Listing) {
        val callback = callback ?: return
        result.items.forEach(callback::addItem)
        callback.onComplete(result.fileCount, result.allSize, result.totalDuration)
    }
}
