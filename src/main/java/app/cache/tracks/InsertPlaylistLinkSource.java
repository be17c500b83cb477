/*
 * Source that links one track row to one playlist when its a method receives an emitter, by
 * delegating to SqliteTrackRepository.insertPlaylistLinkRow. The database is carried only so each
 * outcome can be passed to TrackDatabase.runOrEndTransaction; the row itself is inserted through
 * the repository's ContentResolver.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

public final class InsertPlaylistLinkSource implements mr.w_2 {

    public final SqliteTrackRepository store;
    public final long trackId;
    public final long playlistId;
    public final SQLiteDatabase database;

    public InsertPlaylistLinkSource(SqliteTrackRepository store, long trackId, long playlistId, SQLiteDatabase database) {
        this.store = store;
        this.trackId = trackId;
        this.playlistId = playlistId;
        this.database = database;
    }

    @Override public final void a(mr.u_2 emitter) throws Exception {
        SqliteTrackRepository.insertPlaylistLinkRow(store, trackId, playlistId, database, emitter);
    }
}
