package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Source that, given an emitter, delegates to emitTracks. That method offers each captured track
 * in list order, and then completion, through TrackDatabase.runOrEndTransaction with the held
 * database.
 */
public final class TracksEmitter implements mr.o_2 {

    public final List tracks;
    public final SQLiteDatabase database;

    public TracksEmitter(List tracks, SQLiteDatabase database) {
        this.tracks = tracks;
        this.database = database;
    }

    @Override public final void a(mr.n_2 emitter) throws Exception {
        SqliteTrackRepository.emitTracks(tracks, database, emitter);
    }
}
