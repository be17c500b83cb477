/*
 * Function applied to each track of a batch: it casts its input to Track and calls
 * saveTrackWithLyrics, which stores the track row, its lyrics and its playlist link, then pairs
 * the track with the resulting flag. Every track of the batch shares the same playlist id, lyrics
 * map and database.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import net.solnoto.core.model.Track;

public final class InsertTrackFunction implements sr.f_2 {

    public final SqliteTrackRepository store;
    public final long playlistId;
    public final ArrayMap trackLyrics;
    public final SQLiteDatabase database;

    public InsertTrackFunction(SqliteTrackRepository store, long playlistId, ArrayMap trackLyrics, SQLiteDatabase database) {
        this.store = store;
        this.playlistId = playlistId;
        this.trackLyrics = trackLyrics;
        this.database = database;
    }

    @Override public final Object apply(Object track) {
        return SqliteTrackRepository.saveTrackWithLyrics(store, playlistId, trackLyrics, database, (Track) track);
    }
}
