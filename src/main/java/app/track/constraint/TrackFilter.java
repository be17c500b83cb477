/*
 * Yes-or-no test applied to a track; OfflineTrackFilter implements it.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import net.solnoto.core.model.Track;

public interface TrackFilter {
    boolean accepts(@NonNull Track track);
}
