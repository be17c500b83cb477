/*
 * Maps a track to numeric view types for both classify and rank, using the explicit-content
 * setting. A track counts as locked when explicit content is allowed or it has no labels. Locked
 * tracks give 1; others give 4, or 8 from getSwipeType.
 */
package app.track.viewtype;

import androidx.annotation.NonNull;

import app.prefs.ExplicitConstraintSettings;
import app.track.constraint.Classifier;
import app.track.constraint.Ranker;
import net.solnoto.core.model.Track;

public class TrackViewTypeProvider implements Classifier<Track>, Ranker<Track> {

    private final ExplicitConstraintSettings settings;

    public TrackViewTypeProvider(ExplicitConstraintSettings settings) {
        this.settings = settings;
    }

    @Override
    public int rank(@NonNull Track track) {
        if (isLocked(track)) {
            return 1;
        } else {
            return 4;
        }
    }

    @Override
    public int classify(@NonNull Track track) {
        if (isLocked(track)) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * The play type: 1 as {@link #classify}, but 8, the bit the play use case reads as the explicit
     * block, in place of 4.
     */
    public int getSwipeType(@NonNull Track track) {
        return isLocked(track) ? 1 : 8;
    }

    private boolean isLocked(@NonNull Track track) {
        // For example, with explicit content disallowed, a labelled track is not locked, so
        // classify gives 4 and getSwipeType gives 8.
        return settings.isExplicitAllowed() || !track.hasLabels();
    }
}
