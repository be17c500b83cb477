/*
 * Builds ContentValues rows for restoring backed-up playlists, tracks, playlist-track links and
 * search queries into database columns. Every builder writes into one shared ContentValues and
 * returns that same object. Callers must call clear() between builds, or keys from an earlier row
 * stay in the next one. They must also finish with a returned row before starting another build.
 */
package drive

import android.content.ContentValues
import com.app.backup.data.PlaylistBackupObject
import com.app.backup.data.TrackBackupObject
import com.app.data.source.PlaylistContentValues
import net.solnoto.core.model.Track
import timeutil.DurationParser

internal class ContentValuesFactory {

    /**
     * Shared buffer that every builder fills and returns, rather than a fresh object per call.
     */
    private val values = ContentValues()

    fun clear() = values.clear()

    /**
     * The position comes from the caller, and the color is picked at random on each call. The row
     * is flagged as visible to the user, with need_download set to 0.
     */
    fun buildPlaylistValues(playlist: PlaylistBackupObject, position: Int): ContentValues {
        values.run {
            put("shared_id", playlist.sharedId)
            put("name", playlist.title)
            put("color", PlaylistContentValues.pickRandomColor())
            put("position", position)
            put("type", playlist.type)
            put("visible_for_user", 1)
            put("need_download", 0)
        }
        return values
    }

    /**
     * Sets only search_query, and a null query is stored as a null value.
     */
    fun buildSearchValues(query: String?): ContentValues {
        values.put("search_query", query)
        return values
    }

    /**
     * Link row that ties a track to a playlist at the given position.
     */
    fun buildPlaylistTrackValues(trackId: Int, playlistId: Int, position: Int): ContentValues {
        values.run {
            put("track_id", trackId)
            put("playlist_id", playlistId)
            put("position", position)
        }
        return values
    }

    /**
     * Optional text fields are put only when they are non-null and non-empty. After clear(), such
     * fields are left out of the row entirely. The owner_id and where_from columns are fixed at 0
     * and 1.
     */
    fun buildTrackValues(track: TrackBackupObject): ContentValues {
        values.run {
            put("track_id", track.id)
            put("owner_id", 0)
            put("where_from", 1)
            put("artist_id", track.artistId)

            if (!track.title.isNullOrEmpty()) {
                put("title", track.title)
            }
            if (!track.artist.isNullOrEmpty()) {
                put("artist", track.artist)
            }
            if (!track.forSearch.isNullOrEmpty()) {
                put("for_search", track.forSearch)
            }
            if (!track.size.isNullOrEmpty()) {
                put("size", track.size)
            }
            if (!track.bitrate.isNullOrEmpty()) {
                put("bitrate", track.bitrate)
            }

            // The duration is divided by 1000 before formatting. For an integer duration, 215500
            // gives 215.
            put("duration", DurationParser.format(track.duration / 1000))

            if (!track.image100.isNullOrEmpty()) {
                put("image100", track.image100)
            }
            if (!track.image250.isNullOrEmpty()) {
                put("image250", track.image250)
            }
            if (!track.imageBig.isNullOrEmpty()) {
                put("image_big", track.imageBig)
            }
            if (!track.trackImage.isNullOrEmpty()) {
                put("track_image_url", track.trackImage)
            }

            // Stores the enum ordinal, so reordering the DownloadStatus constants changes what
            // existing rows mean.
            put("download_status", Track.DownloadStatus.NOT_STARTED.ordinal)
            put("download_enabled", true)
            put("playback_enabled", true)

            // A value of -1 means there is no saved play position, so that column is skipped.
            if (track.playHistory != -1) {
                put("play_history_position", track.playHistory)
            }

            if (!track.explicit.isNullOrEmpty()) {
                put("explicit", track.explicit)
            }
            // Unlike the optional fields above, this column is always written.
            put("constraint_rules", track.constraintRules)
        }
        return values
    }

    companion object
}
