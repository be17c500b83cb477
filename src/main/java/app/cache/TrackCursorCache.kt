/*
 * Turns cursor rows into TrackBackupObject values and keeps each one in a SparseArray keyed by
 * track id. readTrack reads track_id first and returns the stored object on a hit without reading
 * any other column. Only on a miss does it read every column, build the object and store it
 * through cacheTrack. Entries stay until clear is called, so a later row with an id already seen
 * yields the earlier object even if its other columns differ.
 */
package app.cache

import android.database.Cursor
import android.util.SparseArray
import com.app.backup.data.TrackBackupObject
import timeutil.DurationParser

class TrackCursorCache {
    private val tracks: SparseArray<TrackBackupObject> = SparseArray()
    private fun cacheTrack(result: TrackBackupObject) {
        tracks.put(result.id, result)
    }

    fun clear() {
        tracks.clear()
    }

    fun readTrack(cursor: Cursor): TrackBackupObject? {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
        // cursor lacking any of these columns fails here or on a later read.
        val trackId = cursor.getInt(cursor.getColumnIndexOrThrow("track_id"))
        // A track id that was already read is served from the cache
        val cached = tracks[trackId]
        if (cached != null) {
            return tracks[trackId]
        }

        val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
        val artistName = cursor.getString(cursor.getColumnIndexOrThrow("artist"))
        val artistId = cursor.getInt(cursor.getColumnIndexOrThrow("artist_id"))
        val forSearch = cursor.getString(cursor.getColumnIndexOrThrow("for_search"))
        val size = cursor.getString(cursor.getColumnIndexOrThrow("size"))
        val bitrate = cursor.getString(cursor.getColumnIndexOrThrow("bitrate"))
        val durationSeconds =
            DurationParser.parse(cursor.getString(cursor.getColumnIndexOrThrow("duration")))
        // Scales the parsed duration by 1000, so a parsed 215 becomes 215000.
        val durationMillis = durationSeconds * 1000
        val imageSmall = cursor.getString(cursor.getColumnIndexOrThrow("image100"))
        val imageMedium = cursor.getString(cursor.getColumnIndexOrThrow("image250"))
        val imageLarge = cursor.getString(cursor.getColumnIndexOrThrow("image_big"))
        val trackImageUrl =
            cursor.getString(cursor.getColumnIndexOrThrow("track_image_url"))
        // Both flags are true only for a stored value of exactly 1; any other number, including 2,
        // reads as false.
        val downloadEnabled =
            cursor.getInt(cursor.getColumnIndexOrThrow("download_enabled")) == 1
        val playbackEnabled =
            cursor.getInt(cursor.getColumnIndexOrThrow("playback_enabled")) == 1
        val historyPositionIndex =
            cursor.getColumnIndexOrThrow("play_history_position")
        // A null play_history_position becomes -1; otherwise the value is read as a long and
        // narrowed to Int.
        val historyPosition =
            if (cursor.isNull(historyPositionIndex)) -1 else cursor.getLong(historyPositionIndex)
                .toInt()
        val isExplicit = cursor.getString(cursor.getColumnIndexOrThrow("explicit"))
        val constrainValue = cursor.getInt(cursor.getColumnIndexOrThrow("constraint_rules"))
        val track = TrackBackupObject(
            trackId,
            title,
            artistName,
            artistId,
            forSearch,
            size,
            bitrate,
            durationMillis,
            imageSmall,
            imageMedium,
            imageLarge,
            trackImageUrl,
            downloadEnabled,
            playbackEnabled,
            historyPosition,
            isExplicit,
            constrainValue
        )

        // Storing before returning lets the next row with the same id take the early return above.
        cacheTrack(track)
        return track
    }

    companion object
}
