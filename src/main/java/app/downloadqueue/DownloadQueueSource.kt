/*
 * Contract that the queue dialog uses to fetch queued tracks, with suspension allowed.
 */
package app.downloadqueue

import net.solnoto.core.model.Track

interface DownloadQueueSource {
    suspend fun getDownloadQueue(): List<Track>
}
