/*
 * Classifies constraint rules as 1 or 2 from purchase and session state, both queried on each call
 * rather than cached.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import taskmonitor.SessionManager;
import app.billing.PurchaseManager;
import net.solnoto.core.model.ConstraintRules;

public class RulesTierResolver implements Classifier<ConstraintRules> {

    private final SessionManager subscriptionState;
    private final PurchaseManager networkState;

    public RulesTierResolver(
            @NonNull SessionManager subscriptionState,
            PurchaseManager networkState) {
        this.subscriptionState = subscriptionState;
        this.networkState = networkState;
    }

    private boolean qualifiesForTierOne(@NonNull ConstraintRules rules) {
        // Either branch is enough: a purchase plus flag 16, or a foreground session plus
        // restricted rules; an unpurchased user with restricted rules gets 1 only while in the
        // foreground.
        return (networkState.isPurchased() && rules.hasFlag(16))
                || (subscriptionState.isInForeground() && rules.isRestricted());
    }

    @Override
    public int classify(@NonNull ConstraintRules rules) {
        if (qualifiesForTierOne(rules)) {
            return 1;
        }
        return 2;
    }

}
