/*
 * Stateless mapping function that casts its input to Pair2 and returns
 * SqliteTrackRepository.extractFlag of it.
 */
package app.cache.tracks;

import app.cipher.Pair2;
import sr.f_2;

public final class TrackMapper implements f_2 {

    @Override
    public final Object apply(Object value) {
        return SqliteTrackRepository.extractFlag((Pair2) value);
    }

}
