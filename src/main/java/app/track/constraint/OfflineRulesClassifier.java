/*
 * Sorts constraint rules into category 1 or 2, checking a different flag depending on whether
 * PurchaseManager reports a purchase.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import app.billing.PurchaseManager;
import net.solnoto.core.model.ConstraintRules;

public class OfflineRulesClassifier implements Classifier<ConstraintRules> {

    private final PurchaseManager networkState;

    public OfflineRulesClassifier(PurchaseManager networkState) {
        this.networkState = networkState;
    }

    private boolean qualifiesForTierOne(@NonNull ConstraintRules rules) {
        // Purchase state is read on every call, so the flag tested can change between calls: 16
        // when purchased, 4 otherwise.
        if (networkState.isPurchased()) {
            return rules.hasFlag(16);
        }
        return rules.hasFlag(4);
    }

    @Override
    public int classify(@NonNull ConstraintRules rules) {
        if (qualifiesForTierOne(rules)) {
            return 1;
        }
        return 2;
    }

}
