/*
 * Combines a permission check with a TrackFilter into one TrackPredicate. The permission is
 * checked first, and when it is not granted the filter is never consulted and the track is
 * rejected.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import app.notification2.PermissionReader;
import net.solnoto.core.model.Track;

public class TrackAllowedFilter implements TrackPredicate {

    @NonNull private final TrackFilter trackFilter;
    @NonNull private final PermissionReader playbackSettings;

    public TrackAllowedFilter(
            @NonNull final TrackFilter trackFilter,
            @NonNull final PermissionReader playbackSettings) {
        this.trackFilter = trackFilter;
        this.playbackSettings = playbackSettings;
    }

    @Override
    public boolean test(Track track) {
        return playbackSettings.isAllowed() && trackFilter.accepts(track);
    }

}
