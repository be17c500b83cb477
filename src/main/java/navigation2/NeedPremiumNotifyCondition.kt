/*
 * Condition that leaves its PremiumNotifyCheck dependency unused and returns false on every call.
 */
package navigation2

import app.premium.domain.PremiumNotifyCheck

class NeedPremiumNotifyCondition(
    private val needPremiumNotifyUseCase: PremiumNotifyCheck,
) : BooleanCondition {
    override fun invoke(): Boolean {
        return false
    }

}
