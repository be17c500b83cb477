/*
 * Mapping function that casts each input to Track and returns what
 * SqliteTrackRepository.loadTrackLyrics gives for it with the captured repository.
 */
package app.cache.tracks;

import net.solnoto.core.model.Track;
import sr.f_2;

public final class TrackConverter implements f_2 {

    public TrackConverter(SqliteTrackRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        return SqliteTrackRepository.loadTrackLyrics(owner, (Track) value);
    }

    public final SqliteTrackRepository owner;
}
