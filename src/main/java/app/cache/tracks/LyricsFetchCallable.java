/*
 * Callable that looks up one track's lyrics through fetchLyricsForTrack. It returns a Pair2 of the
 * track and its lyric list, or null when the track lists no lyric ids.
 */
package app.cache.tracks;

import java.util.concurrent.Callable;

import net.solnoto.core.model.Track;

public final class LyricsFetchCallable implements Callable {

    public final SqliteTrackRepository store;
    public final Track track;

    public LyricsFetchCallable(SqliteTrackRepository store, Track track) {
        this.store = store;
        this.track = track;
    }

    @Override public final Object call() {
        return SqliteTrackRepository.fetchLyricsForTrack(store, track);
    }
}
