/*
 * Serves playlists from a SQLite database reached through TrackDatabase, and runs every operation
 * on Dispatchers.IO. Both read methods build raw SQL over the playlist and track_playlist tables.
 * They share toPlaylistsResult, which turns the cursor into a list and closes it. createPlaylist
 * first asks queryLastPlaylistPosition for the highest visible position, so the new row is placed
 * after it.
 */
package playlist.data

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.model.HttpException
import app.playlist.model.Playlist
import app.cipher.TrackDatabase
import com.app.data.source.PlaylistContentValues
import com.app.data.source.PlaylistUserInfo
import data.cursor.fromCursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result2

class PlaylistDataSource2(private val sqLiteHelper: TrackDatabase) : PlaylistDataSource {

    // Highest position among visible playlists, or -1 if the query yields no row
    private suspend fun queryLastPlaylistPosition() = withContext(Dispatchers.IO) {
        val db: SQLiteDatabase = sqLiteHelper.writableDatabase
        val query = """SELECT MAX(playlist.position) 
            as last_position
            FROM playlist
            WHERE playlist.visible_for_user = 1"""
        val cursor = sqLiteHelper.rawQueryResult(db, query).data
        // An aggregate query returns one row even when no playlist matches, so -1 comes from a
        // null cursor; createPlaylist then gives the new playlist position 0.
        val position =
            if (cursor != null && cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow("last_position")) else -1
        cursor?.close()
        position
    }

    /**
     * Maps a query result to playlists. Rows become a list in cursor order, and a cursor with no
     * rows becomes a 404 HttpException. A missing cursor passes on its exception or, lacking one,
     * an HttpException with code -1.
     */
    private fun toPlaylistsResult(
        resource: Result2<Cursor>
    ): Result2<List<Playlist>> {
        val cursor = resource.data
        val e = resource.exception
        val result: Result2<List<Playlist>> = if (cursor != null) {
            val list = ArrayList<Playlist>()
            if (cursor.moveToFirst()) {
                do {
                    list.add(
                        cursor.fromCursor()
                    )
                } while (cursor.moveToNext())
                Result2.Success(value = list.toList())
            } else {
                Result2.Error(exception = HttpException(code = 404))
            }
        } else {
            e?.let { Result2.Error(exception = it) } ?: let {
                Result2.Error(
                    exception = HttpException(
                        code = -1
                    )
                )
            }
        }
        // The cursor is closed here on every path, so callers never receive it.
        cursor?.close()
        return result
    }

    override suspend fun getPlaylists(): Result2<List<Playlist>> = withContext(Dispatchers.IO) {
        val db: SQLiteDatabase = sqLiteHelper.writableDatabase
        // LEFT JOIN keeps playlists that have no tracks, and COUNT(playlist_id) skips their NULLs,
        // so they get tracks_count 0; GROUP BY gives one row per playlist, ordered by position.
        val query = "SELECT playlist.*, " +
                "COUNT(playlist_id) " +
                "AS tracks_count " +
                "FROM playlist \n" +
                "            LEFT JOIN track_playlist\n" +
                "            ON track_playlist.playlist_id " +
                "= playlist._id\n" +
                "            WHERE visible_for_user = " +
                "1\n" +
                "            GROUP BY playlist._id\n" +
                "            ORDER BY playlist.position"

        val resource = sqLiteHelper.rawQueryResult(db, query)
        toPlaylistsResult(resource = resource!!)
    }

    override suspend fun getPlaylistsByQuery(query: String): Result2<List<Playlist>> =
        withContext(Dispatchers.IO) {
            val db: SQLiteDatabase = sqLiteHelper.writableDatabase
            // The search text is embedded in a quoted SQL literal
            val escapedQuery = query.replace("'", "''")
            // Matches when name or for_search contains the text anywhere, since % sits on both
            // sides; the row shape and order are the same as in getPlaylists.
            val sql = "SELECT playlist.*, " +
                    "COUNT(playlist_id) " +
                    "AS tracks_count " +
                    "FROM playlist \n" +
                    "            LEFT JOIN track_playlist\n" +
                    "            ON track_playlist.playlist_id " +
                    "= playlist._id\n" +
                    "            LEFT JOIN tracks\n" +
                    "            ON tracks._id " +
                    "= track_playlist.track_id\n" +
                    "            WHERE visible_for_user = 1\n" +
                    "            AND (name LIKE '%$escapedQuery%' OR " +
                    "for_search LIKE '%$escapedQuery%')\n" +
                    "            GROUP BY playlist._id\n" +
                    "            ORDER BY playlist.position"

            val resource = sqLiteHelper.rawQueryResult(db, sql)
            toPlaylistsResult(resource = resource!!)
        }


    override suspend fun createPlaylist(
        name: String,
        isNeedToDownloadTracks: Boolean
    ): Result2<Long> =
        withContext(Dispatchers.IO) {
            val database: SQLiteDatabase = sqLiteHelper.writableDatabase
            // Appends after the last visible playlist: if the highest position is 3, the new one
            // gets 4.
            val nextPosition = queryLastPlaylistPosition() + 1
            val playlistValues =
                PlaylistContentValues.buildNewPlaylistValues(
                    PlaylistUserInfo(
                        -1L,
                        isNeedToDownloadTracks,
                        name
                    )
                )
            // ContentValues.put replaces an existing key, so this position wins over any the
            // builder set.
            playlistValues.put("position", nextPosition)
            // The insert outcome is returned as it is, whether success or failure.
            sqLiteHelper.insertRowResult(
                database,
                "playlist",
                playlistValues
            )
        }

    companion object
}
