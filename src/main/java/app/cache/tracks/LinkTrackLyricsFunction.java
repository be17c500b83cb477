/*
 * Function that receives the row id of a just-saved track and returns linkTrackLyrics for it. That
 * call writes the track's lyrics when the lyrics map has an entry for the track. Its result is
 * typed to the same Long id, so LinkPlaylistFunction can follow it in saveTrackLyrics.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import net.solnoto.core.model.Track;

public final class LinkTrackLyricsFunction implements sr.f_2 {

    public final SqliteTrackRepository store;
    public final SQLiteDatabase database;
    public final Track track;
    public final ArrayMap trackLyrics;

    public LinkTrackLyricsFunction(SqliteTrackRepository store, SQLiteDatabase database, Track track, ArrayMap trackLyrics) {
        this.store = store;
        this.database = database;
        this.track = track;
        this.trackLyrics = trackLyrics;
    }

    @Override public final Object apply(Object trackId) {
        return SqliteTrackRepository.linkLyricsAfterTrack(store, database, track, trackLyrics, (Long) trackId);
    }
}
