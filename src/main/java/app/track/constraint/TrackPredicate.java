/*
 * Boolean test on a track, implemented by TrackAllowedFilter.
 */
package app.track.constraint;

import net.solnoto.core.model.Track;

public interface TrackPredicate {
    boolean test(Track item);
}
