/*
 * Stateless two-argument callback that casts its arguments to ArrayMap and Pair2 and passes them
 * to SqliteTrackRepository.putTrackLyrics.
 */
package app.cache.tracks;

import androidx.collection.ArrayMap;

import app.cipher.Pair2;
import sr.b_2;

public final class MapBiConsumer implements b_2 {

    @Override
    public final void accept(Object map, Object pair) {
        SqliteTrackRepository.putTrackLyrics((ArrayMap) map, (Pair2) pair);
    }
}
