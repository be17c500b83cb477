/*
 * Function that receives a track's row id and returns the source from insertPlaylistLink, which
 * adds the playlist link for that row using the captured playlist id and database. It is the last
 * step chained in saveTrackLyrics.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

public final class LinkPlaylistFunction implements sr.f_2 {

    public final SqliteTrackRepository store;
    public final SQLiteDatabase database;
    public final long playlistId;

    public LinkPlaylistFunction(SqliteTrackRepository store, SQLiteDatabase database, long playlistId) {
        this.store = store;
        this.database = database;
        this.playlistId = playlistId;
    }

    @Override public final Object apply(Object trackId) {
        return SqliteTrackRepository.linkPlaylistAfterTrack(store, database, playlistId, (Long) trackId);
    }
}
