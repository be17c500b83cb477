/*
 * Function that pairs the captured track with a Boolean result by casting its input and calling
 * pairTrackFlag.
 */
package app.cache.tracks;

import net.solnoto.core.model.Track;

public final class PairTrackFlagFunction implements sr.f_2 {

    public final Track track;

    public PairTrackFlagFunction(Track track) {
        this.track = track;
    }

    @Override public final Object apply(Object value) {
        return SqliteTrackRepository.pairTrackFlag(track, (Boolean) value);
    }
}
