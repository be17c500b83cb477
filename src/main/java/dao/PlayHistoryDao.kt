/*
 * Keeps play history inside the tracks table. A row belongs to history while its
 * play_history_position holds a millisecond timestamp, and reads list newest first. insert either
 * refreshes an existing row or adds a new one, and trims the oldest entry once history reaches
 * HISTORY_LIMIT. Trimming deletes rows that are neither downloaded nor in a playlist, and only
 * clears the position on the rest. Public suspend functions run on Dispatchers.IO.
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.cipher.TrackDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import java.util.Date

class PlayHistoryDao(private val sqLiteHelper: TrackDatabase) {
    private fun queryTrackCursor(track: Track, db: SQLiteDatabase): Cursor {
        // track.version is compared against track_id; markPlayed uses the same key.
        return sqLiteHelper.safeRawQuery(db, "SELECT * FROM tracks WHERE track_id == " + track.version)
    }

    /**
     * min() skips NULL positions, so this returns the oldest history entry, or several rows if
     * their timestamps tie. play_list is null when the track belongs to no playlist.
     */
    private fun queryHeadHistoryCursor(db: SQLiteDatabase): Cursor {
        return sqLiteHelper.safeRawQuery(
            db,
            "SELECT *,\n" +
                "                ( SELECT playlist_id FROM track_playlist WHERE track_id = tracks._id ) AS play_list\n" +
                "                FROM tracks\n" +
                "                WHERE play_history_position IS NOT NULL \n" +
                "                AND play_history_position = \n" +
                "                (SELECT min(play_history_position) FROM tracks)")
    }

    private fun queryHistoryCursor(db: SQLiteDatabase): Cursor {
        return sqLiteHelper.safeRawQuery(
            db,
            "SELECT *,\n" +
                "                ( SELECT playlist_id FROM track_playlist WHERE track_id = tracks._id ) AS play_list\n" +
                "                FROM tracks\n" +
                "                WHERE play_history_position IS NOT NULL"
        )
    }

    /**
     * Positions are timestamps, so descending order puts the most recently played track first.
     */
    private fun readHistoryTracks() : List<Track> {
        val database = sqLiteHelper.writableDatabase
        val cursor = sqLiteHelper.safeRawQuery(
            database, "SELECT *\n" +
                "            FROM tracks \n" +
                "            WHERE play_history_position IS NOT NULL\n" +
                "            ORDER BY play_history_position DESC")
        return TrackDatabase.TrackCursor(cursor).tracks
    }

    /**
     * With an empty search the pattern becomes '%%', which matches every history row with a
     * non-null for_search.
     */
    private fun searchHistoryTracks(search: String) : List<Track> {
        val database = sqLiteHelper.writableDatabase
        // Quotes are doubled so the search text stays inside the SQL literal
        val request = "SELECT *\n" +
            "            FROM tracks \n" +
            "            WHERE play_history_position IS NOT NULL\n" +
            "            AND for_search LIKE '%${search.replace("'", "''")}%'\n" +
            "            ORDER BY play_history_position DESC"
        val cursor = sqLiteHelper.safeRawQuery(database, request)
        return TrackDatabase.TrackCursor(cursor).tracks
    }

    /**
     * For each row, a track that is not READY and has no playlist is deleted outright. Any other
     * track keeps its row but leaves history when its position is set to NULL.
     */
    private fun trimHistory(writableDatabase: SQLiteDatabase, historyCursor: Cursor) {
        if (historyCursor.moveToFirst()) {
            do {
                val isReadyForPlay = historyCursor.getInt(historyCursor.getColumnIndexOrThrow("download_status")) == Track.DownloadStatus.READY.ordinal
                val isNotInPlayLists = historyCursor.isNull(historyCursor.getColumnIndexOrThrow("play_list"))
                if (!isReadyForPlay && isNotInPlayLists) {
                    sqLiteHelper.deleteRows(writableDatabase,
                        "tracks", "track_id = ?", arrayOf(historyCursor.getLong(historyCursor.getColumnIndexOrThrow("track_id")).toString()))
                } else {
                    val values = ContentValues()
                    values.putNull("play_history_position")
                    sqLiteHelper.updateRows(writableDatabase,
                        "tracks", values, "track_id = ?", arrayOf(historyCursor.getLong(historyCursor.getColumnIndexOrThrow("track_id")).toString()))
                }
            } while (historyCursor.moveToNext())
            historyCursor.close()
        }
    }

    /**
     * The full history is read only to count it. Because the cursor holds just the oldest entry,
     * at most that entry (plus any ties) is removed per call.
     */
    private fun trimHistoryIfNeeded(historyDatabase: SQLiteDatabase, historyCursor: Cursor) {
        val historyTracks = readHistoryTracks()
        if (historyCursor.moveToFirst() && historyTracks.size >= HISTORY_LIMIT) {
            trimHistory(historyDatabase, historyCursor)
        }
    }

    /**
     * The new timestamp moves the track to the front of the newest-first order.
     */
    private fun markPlayed(track: Track, writable: SQLiteDatabase) {
        val updateTime = Date().time
        val historyValues = ContentValues()
        historyValues.put("play_history_position", updateTime)
        sqLiteHelper.updateRows(writable, "tracks", historyValues, "track_id = ?", arrayOf(track.version.toString()))
    }

    /**
     * Runs the trim rule over every history row, so downloaded or playlisted tracks survive
     * outside history.
     */
    suspend fun clearPlayHistory() = withContext(Dispatchers.IO) {
        val writable = sqLiteHelper.writableDatabase
        trimHistory(writable, queryHistoryCursor(writable))
    }

    suspend fun getFilteredHistory(search: String): List<Track> = withContext(Dispatchers.IO) {
        searchHistoryTracks(search)
    }

    suspend fun getHistory() : List<Track> = withContext(Dispatchers.IO) {
        readHistoryTracks()
    }

    suspend fun insert(track: Track): Unit = withContext(Dispatchers.IO) {
        val writable = sqLiteHelper.writableDatabase
        val cursor = queryTrackCursor(track, writable)
        // If the row exists, trimming is needed only when it is not yet in history, because only
        // then does the count grow. An entry already in history just gets a fresh timestamp.
        if (cursor.moveToFirst()) {
            // Mark as played or keep it as played.
            if (cursor.isNull(cursor.getColumnIndexOrThrow("play_history_position")))
                trimHistoryIfNeeded(writable, queryHeadHistoryCursor(writable))
            markPlayed(track, writable)
            cursor.close()
        } else {
            // With 60 entries, the oldest is removed first and the new row is then added, so the
            // count stays at 60.
            trimHistoryIfNeeded(writable, queryHeadHistoryCursor(writable))
            val trackValues = TrackDatabase.toTrackValues(track)
            trackValues.put("play_history_position", System.currentTimeMillis())
            sqLiteHelper.insertRow(writable, "tracks", trackValues)
        }
    }

    companion object {
        /**
         * The trim check uses >=, so history is held at this many entries, or fewer when the
         * oldest timestamps tie.
         */
        private const val HISTORY_LIMIT = 60
    }
}
