/*
 * Source that writes one track's row into the tracks table when its a method runs, by delegating
 * to insertTrackRow. That method passes the resulting row id, or the exception, to actions built
 * around the emitter.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import net.solnoto.core.model.Track;

public final class InsertTrackSource implements mr.w_2 {

    public final SqliteTrackRepository store;
    public final SQLiteDatabase database;
    public final Track track;

    public InsertTrackSource(SqliteTrackRepository store, SQLiteDatabase database, Track track) {
        this.store = store;
        this.database = database;
        this.track = track;
    }

    @Override public final void a(mr.u_2 emitter) throws Exception {
        SqliteTrackRepository.insertTrackRow(store, database, track, emitter);
    }
}
