/*
 * Function that casts its input to List and turns it into a Pair2 of the captured track and that
 * list.
 */
package app.cache.tracks;

import java.util.List;

import net.solnoto.core.model.Track;

public final class PairTrackLyricsFunction implements sr.f_2 {

    public final Track track;

    public PairTrackLyricsFunction(Track track) {
        this.track = track;
    }

    @Override public final Object apply(Object value) {
        return SqliteTrackRepository.pairTrackLyrics(track, (List) value);
    }
}
