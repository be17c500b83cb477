/*
 * Function applied to the database handle produced by openWritableDatabase in insertInTransaction.
 * It casts that input and calls insertTracksWithLyrics, which walks the captured tracks, saves
 * each with its lyrics and playlist link, and then chains the commit and end of the transaction.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import java.util.List;

public final class InsertTracksFunction implements sr.f_2 {

    public final SqliteTrackRepository store;
    public final List tracks;
    public final long playlistId;
    public final ArrayMap trackLyrics;

    public InsertTracksFunction(SqliteTrackRepository store, List tracks, long playlistId, ArrayMap trackLyrics) {
        this.store = store;
        this.tracks = tracks;
        this.playlistId = playlistId;
        this.trackLyrics = trackLyrics;
    }

    @Override public final Object apply(Object db) {
        return SqliteTrackRepository.insertTracksWithLyrics(store, tracks, playlistId, trackLyrics, (SQLiteDatabase) db);
    }
}
