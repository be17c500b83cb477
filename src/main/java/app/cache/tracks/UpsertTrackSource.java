package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import net.solnoto.core.model.Track;

/**
 * Source that looks up the row already stored for the track when its a method runs, by delegating
 * to upsertTrackRow. That method picks the action that receives the emitter: a found id,
 * completion when the stored id is zero or less, or the exception.
 */
public final class UpsertTrackSource implements mr.k_2 {

    public final SqliteTrackRepository store;
    public final Track track;
    public final SQLiteDatabase database;

    public UpsertTrackSource(SqliteTrackRepository store, Track track, SQLiteDatabase database) {
        this.store = store;
        this.track = track;
        this.database = database;
    }

    @Override public final void a(mr.i_2 emitter) throws Exception {
        SqliteTrackRepository.upsertTrackRow(store, track, database, emitter);
    }
}
