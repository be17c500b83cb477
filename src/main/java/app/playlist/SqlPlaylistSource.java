/*
 * Stores and reads playlists held as ClickBinding values. Inserts go through the ContentResolver
 * at the playlists content URI, while lookups query the playlist table directly through the
 * TrackDatabase's readable SQLite handle. The two paths share no state; the id an insert returns
 * is the number at the end of the URI the resolver hands back.
 */
package app.playlist;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.data.source.PlaylistContentValues;
import com.app.data.source.PlaylistContract.Playlists;

import app.cipher.TrackDatabase;
import app.playback.ClickBinding;

public class SqlPlaylistSource implements PlaylistSource {

    @NonNull
    private TrackDatabase database;
    @NonNull
    private ContentResolver resolver;

    public SqlPlaylistSource(@NonNull TrackDatabase database,
                             @NonNull ContentResolver resolver) {
        this.database = database;
        this.resolver = resolver;
    }

    @Override
    public long insert(ClickBinding playlist) {
        // A null URI from the resolver means nothing was stored, which this method reports as -1.
        final Uri uri = resolver.insert(Playlists.CONTENT_URI, PlaylistContentValues.buildStoredPlaylistValues(playlist));
        if (uri != null) {
            // For example, a returned URI ending in /42 yields 42; a non-numeric last segment
            // makes parseLong throw NumberFormatException.
            return Long.parseLong(uri.getLastPathSegment());
        }
        return -1;
    }

    @Override
    @Nullable
    public ClickBinding findById(int playlistId) {
        final SQLiteDatabase readableDatabase = database.getReadableDatabase();
        // The id is bound as a query argument, so it is passed as text and compared against _id by
        // SQLite.
        final Cursor cursor = readableDatabase.rawQuery("SELECT * FROM playlist WHERE _id = ? ",
                new String[]{String.valueOf(playlistId)});
        // A row is built only when exactly one row matched; zero matches fall through to return
        // null.
        if (cursor.moveToFirst() && cursor.getCount() == 1) {
            // Columns are found by name, so getColumnIndexOrThrow throws IllegalArgumentException
            // if the table lacks any of them.
            final long tempId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

            final String tempSharedId = cursor.getString(cursor.getColumnIndexOrThrow("shared_id"));

            final String tempName = cursor.getString(cursor.getColumnIndexOrThrow("name"));

            final String tempDesc = cursor.getString(cursor.getColumnIndexOrThrow("description"));

            final String tempPath = cursor.getString(cursor.getColumnIndexOrThrow("image_path"));

            final int tempColor = cursor.getInt(cursor.getColumnIndexOrThrow("color"));

            final int tempType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));

            final int tempPosition = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
            final int tempVersion = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
            final int tempLastModify = cursor.getInt(cursor.getColumnIndexOrThrow("last_modify"));

            // Flags are stored as integers; only the value 1 reads as true, so 0, 2 or any other
            // value reads as false.
            final boolean tempNeedDownload = cursor.getInt(cursor.getColumnIndexOrThrow("need_download"))
                    == 1;
            final boolean tempVisibleForUser = cursor.getInt(cursor.getColumnIndexOrThrow("visible_for_user"))
                    == 1;
            final boolean tempDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow("need_download"))
                    == 1;

            // All values are already copied out of the cursor, so it can be closed before the
            // ClickBinding is built.
            cursor.close();
            return new ClickBinding(tempId, tempSharedId, tempName, tempDesc, tempPath,
                    tempColor, tempType, tempPosition, tempVersion, tempLastModify,
                    tempNeedDownload, tempVisibleForUser, tempDownloaded);
        }
        cursor.close();
        return null;
    }
}
