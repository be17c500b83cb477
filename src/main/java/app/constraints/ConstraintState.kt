/*
 * Wraps a ConstraintRules value together with an isCached marker and exposes its checks as
 * properties. Each getter delegates to the rules on every read, so nothing is computed or stored
 * in advance.
 */
package app.constraints

import net.solnoto.core.model.ConstraintRules

class ConstraintState(
    val constraintRules: ConstraintRules,
    val isCached: Boolean
) {

    val isPrimaryRule: Boolean
        get() = constraintRules.isPrimaryRule()

    val isFlag2Set: Boolean
        get() = constraintRules.hasFlag(2)

    val isFlag4Set: Boolean
        get() = constraintRules.hasFlag(4)

    val isRuleE: Boolean
        get() = constraintRules.isRuleE()

    val isRuleH: Boolean
        get() = constraintRules.isRuleH()

    val isRuleJ: Boolean
        get() = constraintRules.isRuleJ()

    val isFlag16Set: Boolean
        get() = constraintRules.hasFlag(16)
}
