/*
 * Maps the cursor's current row to a Playlist, reading every column by name.
 */
package data.cursor

import android.database.Cursor
import app.playlist.model.Playlist

/**
 * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. Null text falls
 * back to an empty string, or to Unknown name for the name. The three flag columns are true only
 * for exactly 1, so 2 or -1 give false.
 */
fun Cursor.fromCursor() = Playlist(
        getLong(getColumnIndexOrThrow("_id")),
        getString(getColumnIndexOrThrow("shared_id")) ?: "",
        getString(getColumnIndexOrThrow("name")) ?: "Unknown name",
        getString(getColumnIndexOrThrow("description")) ?: "",
        getInt(getColumnIndexOrThrow("color")),
        getString(getColumnIndexOrThrow("image_path")) ?: "",
        getInt(getColumnIndexOrThrow("position")),
        getInt(getColumnIndexOrThrow("version")),
        getInt(getColumnIndexOrThrow("last_modify")),
        getInt(getColumnIndexOrThrow("visible_for_user")) == 1,
        getInt(getColumnIndexOrThrow("need_download")) == 1,
        getInt(getColumnIndexOrThrow("need_sync")) == 1,
        getInt(getColumnIndexOrThrow("tracks_count"))
)
