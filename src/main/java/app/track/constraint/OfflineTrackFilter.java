/*
 * Accepts a track only when PurchaseManager reports no purchase and the track's rules are
 * restricted; a restricted track is rejected once isPurchased returns true.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import app.billing.PurchaseManager;
import net.solnoto.core.model.ConstraintRules;
import net.solnoto.core.model.Track;

public class OfflineTrackFilter implements TrackFilter {

    private final PurchaseManager networkState;

    public OfflineTrackFilter(PurchaseManager networkState) {
        this.networkState = networkState;
    }

    private boolean isAllowedOffline(@NonNull ConstraintRules rules) {
        return !networkState.isPurchased()
                && rules.isRestricted();
    }

    @Override
    public boolean accepts(@NonNull Track track) {
        return isAllowedOffline(track.getRules());
    }
}
