/*
 * Contract for checking where a track's lyrics are available and fetching them as an
 * OptionalStream of LyricItem lists. It also records that lyrics text was requested for a track.
 */
package lyrics;

import androidx.annotation.NonNull;

import java.util.List;

import analytics2.EventLogger;

import net.solnoto.core.model.Track;

import reactive.OptionalStream;

public interface LyricsRepository {

    boolean isStoredLocally(@NonNull Track track);

    boolean isRemoteAvailable(@NonNull Track track);

    OptionalStream<List<LyricItem>> fetchLyrics(@NonNull Track track);

    void requestLyricsText(@NonNull Track track, @NonNull EventLogger logger);
}
