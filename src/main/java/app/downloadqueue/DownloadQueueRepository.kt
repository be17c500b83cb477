/*
 * Reads the download queue from the track database, passing a fixed playlist argument, on the IO
 * dispatcher.
 */
package app.downloadqueue

import app.cipher.TrackDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track

class DownloadQueueRepository (
    private val sqLiteHelper: TrackDatabase
) : DownloadQueueSource {

    override suspend fun getDownloadQueue(): List<Track> {
        // The database read runs off the caller's thread, and the caller resumes with the list.
        return withContext(Dispatchers.IO) {
            sqLiteHelper.getTracksByPlaylist(100)
        }
    }
}
