package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Writes the track's lyric rows and their links to the track when subscribed.
 */
public final class LinkLyricsSource implements mr.d_2 {
    public final SqliteTrackRepository store;
    public final List lyrics;
    public final SQLiteDatabase database;
    public final long trackId;

    public LinkLyricsSource(SqliteTrackRepository store, List lyrics, SQLiteDatabase database, long trackId) {
        this.store = store;
        this.lyrics = lyrics;
        this.database = database;
        this.trackId = trackId;
    }

    @Override public final void a(mr.b_2 emitter) throws Exception {
        SqliteTrackRepository.insertLyricRows(store, lyrics, database, trackId, emitter);
    }
}
