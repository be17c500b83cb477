/*
 * Ranks rules as 1 or 2. With premium active, the rules' premium availability decides; otherwise
 * hasFlag(2) decides.
 */
package app.track.constraint

import app.interactors.BillingStatusChecker
import net.solnoto.core.model.ConstraintRules

class PremiumDownloadRules(private val isPremiumActiveUseCase: BillingStatusChecker) :
    Ranker<ConstraintRules> {

    private fun isPremiumActive(model: ConstraintRules): Boolean {
        if (isPremiumActiveUseCase.isPremium()) {
            return model.isAvailableForPremium()
        }
        return model.hasFlag(2)
    }

    override fun rank(rules: ConstraintRules): Int {
        return if (isPremiumActive(rules)) 1 else 2
    }
}
