/*
 * Lists the files beside a local track and turns each media file among them into a BrowserItem.
 * getLocalTracks takes the folder of the track's coverUrl path, keeps readable, non-hidden files,
 * and resolves each file in its own async job on Dispatchers.IO. A file is first looked up in
 * TrackDatabase by its name through getTrackByPath; only when no row matches does buildTrack make
 * a new Track from the file's size and media tags. A failure on one file drops only that file, and
 * results keep the order of the folder listing.
 */
package app.data.source

import android.text.TextUtils
import app.cipher.MediaFileTypes
import app.cipher.TrackDatabase
import app.cipher.TrackFactory
import app.logging3.BrowserItem
import app.logging3.MediaInfoReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import java.io.File
import java.io.FileFilter
import java.util.Locale
import track.cache.TrackCache

class FileDataSource {

    /**
     * Builds a Track whose id comes from the file duration given by TrackFactory, with the file
     * name as title and the file path stored in coverUrl.
     */
    private fun buildTrack(f: File): Track {

        val duration: Long = TrackFactory.getTrackDuration(f.absolutePath)

        // Each file gets its own track instance, so files with equal durations never share one. It
        // is still cached under its id when no live track holds that id, as the player looks it up.
        val track = createTrack(duration)
        TrackCache.getInstance().getOrCreateTrack(duration) { track }

        track.songTitle = f.name
        track.coverUrl = f.path

        // File size in megabytes, with a decimal comma normalised to a dot
        val format = String.format(Locale.getDefault(), "%.0f", f.length() / 1048576.0f)
        // For example, a 5242880-byte file gives 5.0 megabytes, formatted as "5" and stored as
        // trackId.
        track.trackId = format.replace(",", ".")

        val mediaInfoReader = MediaInfoReader(f.absolutePath)

        // Tags override the file-name title and the artist only when the reader is ready and the
        // tag is not empty.
        if (mediaInfoReader.isReady) {
            track.setDurationFromText(mediaInfoReader.duration)
            if (!TextUtils.isEmpty(mediaInfoReader.artist)) {
                track.artist.name = mediaInfoReader.artist
            }
            if (!TextUtils.isEmpty(mediaInfoReader.title)) {
                track.songTitle = track.cleanFileName(mediaInfoReader.title)
            }
        }

        // For files that are not encrypted and have an extension, the duration text is read again
        // from coverUrl, which holds the same path.
        if (!MediaFileTypes.isEncryptedOrNoExtension(f)) {
            track.durationText = MediaInfoReader(track.coverUrl).duration
        }

        return track
    }

    suspend fun getLocalTracks(localTrack: Track): List<BrowserItem> =
        withContext(Dispatchers.IO) {
            val items = mutableListOf<BrowserItem>()
            val ip = File(localTrack.coverUrl)
            // A bare file name with no folder yields a single item for the given track, with no
            // listing.
            if (ip.parent == null) {
                val item = BrowserItem(null, localTrack)
                items.add(item)
                return@withContext items
            }

            val folder = ip.parentFile
            // listFiles returns null when the folder is not a directory or cannot be read, giving
            // an empty result.
            val files =
                folder?.listFiles(FileFilter { f -> f.isFile && f.canRead() && !f.isHidden })
                    ?: return@withContext items

            // Every file is resolved in parallel; results are collected in file order
            val deferredItems = files.map { f ->
                async {
                    try {
                        if (MediaFileTypes.isMediaFile(f)) {
                            // The lookup key holds only the file name after "%/", so the folder
                            // plays no part in it.
                            val localPath = "%/" + f.name
                            val track: Track =
                                getTrackByPath(localPath) ?: buildTrack(f)

                            val item = BrowserItem(null, track)
                            return@async item
                        }
                    } catch (e: Exception) {
                        // Any exception from the lookup or the build drops this file instead of
                        // failing the whole listing.
                        return@async null
                    }

                    return@async null
                }
            }

            // Awaiting in listing order keeps output order stable, whatever order the jobs finish
            // in.
            for (deferred in deferredItems) {
                val item = deferred.await()
                if (item != null) {
                    items.add(item)
                }
            }

            return@withContext items
        }

    /**
     * Reads only the first matching row and closes the cursor before returning.
     */
    private suspend fun getTrackByPath(localPath: String): Track? {
        val trackCursor =
            withContext(Dispatchers.IO) { TrackDatabase.getInstance().queryByLocalPath(localPath) }
        val track: Track? = if (trackCursor.moveToFirst()) {
            trackCursor.currentTrack
        } else {
            null
        }
        trackCursor.close()
        return track
    }

    companion object {
        /**
         * buildTrack passes a duration here, so that number becomes the id the Track is built
         * with.
         */
        fun createTrack(index: Long): Track {
            return newTrack(index)
        }

        private fun newTrack(trackId: Long): Track {
            // Combines the flags 1 and 2 into 3.
            val options = 1 or 2
            return Track(options, trackId)
        }
    }

}
