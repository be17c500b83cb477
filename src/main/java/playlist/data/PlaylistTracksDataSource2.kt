/*
 * Serves playlist tracks through TrackDatabase, and runs each call on Dispatchers.IO. The removal
 * methods reset a flag on the given Track, delegate to removeTrackFromPlaylist and wrap the
 * returned Int as Success. getPlaylistTracks runs raw SQL and passes the cursor to toTracksResult,
 * which converts it through TrackDatabase.TrackCursor.
 */
package playlist.data

import android.database.Cursor
import app.model.HttpException
import app.cipher.TrackDatabase
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import result.Result2

class PlaylistTracksDataSource2(private val sqLiteHelper: TrackDatabase) : PlaylistTracksDataSource {

    /**
     * Follows the same pattern as toPlaylistsResult. Rows become tracks through TrackCursor, and
     * an empty cursor becomes HTTP_NOT_FOUND. A missing cursor passes on its exception or an
     * HttpException with code -1.
     */
    private fun toTracksResult(resource: Result2<Cursor>): Result2<List<Track>> {
        val cursor = resource.data
        val e = resource.exception
        return if (cursor != null) {
            if (cursor.moveToFirst()) {
                val trackCursor = TrackDatabase.TrackCursor(cursor)
                val tracks: List<Track> = trackCursor.getTracks()
                return Result2.Success(tracks)
            }
            Result2.Error(exception = HttpException(code = HttpURLConnection.HTTP_NOT_FOUND))
        } else {
            e?.let {
                Result2.Error(exception = it)
            } ?: let {
                Result2.Error(exception = HttpException(code = -1))
            }
        }
    }

    override suspend fun removeTrackFromNotSuggestionPlaylist(track: Track): Result2<Int> =
        withContext(Dispatchers.IO) {
            // The in-memory Track is changed before the delete, whatever the delete returns.
            track.setFinished(false)
            val statsDeletedRows = sqLiteHelper.removeTrackFromPlaylist(
                track,
                4,
                ActionTypeContext.USER
            )
            // Any Int from the helper is reported as Success, so zero removed rows does not become
            // an Error.
            Result2.Success(statsDeletedRows)
        }

    override suspend fun removeTrackFromFavoritePlaylist(track: Track): Result2<Int> =
        withContext(Dispatchers.IO) {
            track.setPlaying(false)
            val statsDeletedRows = sqLiteHelper.removeTrackFromPlaylist(
                track,
                1,
                ActionTypeContext.USER
            )
            Result2.Success(statsDeletedRows)
        }

    override suspend fun getPlaylistTracks(
        playlistId: Long?
    ): Result2<List<Track>> = withContext(Dispatchers.IO) {
        val db = sqLiteHelper.writableDatabase
        // group_concat joins each lyric as id,type separated by semicolons, in no guaranteed
        // order: lyric 7 type 2 and lyric 9 type 1 give 7,2;9,1. A track without lyrics gets NULL.
        // GROUP BY track_id folds the rows multiplied by the joins back to one per track.
        val query =
            "SELECT tracks.*, \n" +
                    "            track_playlist.position,\n" +
                    "            group_concat(track_lyric.lyric_id ||','|| lyrics.type ,';') AS lyrics_list\n" +
                    "            FROM tracks\n" +
                    "            LEFT JOIN track_lyric " +
                    "ON tracks.track_id = track_lyric.track_id\n" +
                    "            LEFT JOIN lyrics " +
                    "ON track_lyric.lyric_id = lyrics._id\n" +
                    "            LEFT JOIN track_playlist " +
                    "ON track_playlist.track_id = tracks._id\n" +
                    "            WHERE tracks._id IN (\n" +
                    "            SELECT track_playlist.track_id\n" +
                    "            FROM track_playlist\n" +
                    "            WHERE playlist_id = $playlistId )\n" +
                    "            GROUP BY tracks.track_id\n" +
                    "            ORDER BY track_playlist.position\n            "
        // A null playlistId is written as the text null, and = null matches no row, so the result
        // is the not-found Error.
        val resource = sqLiteHelper.rawQueryResult(db, query)
        toTracksResult(resource = resource!!)
    }

    companion object
}
