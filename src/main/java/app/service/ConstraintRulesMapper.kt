/*
 * Maps two response shapes to ConstraintRules through one shared path. Seven flags are copied into
 * a builder under fixed rule ids. Rule 1 is dropped when the geo-ban flag is set. Rule 5 is then
 * set by checking every possessor id against the app's stored foreground streaming possessor list.
 */
package app.service

import app.extensions.getApp
import mu.DialogClickListener as ConstraintRulesPayload
import mu.ConstraintRules as ConstraintRulesResponse
import com.app.App
import mu.ConfigSource
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.ConstraintRules.ConstraintRulesBuilder

object ConstraintRulesMapper {

    @JvmStatic
    fun toConstraintRules(constraintRulesResponse: ConstraintRulesPayload): ConstraintRules {
        // The rules field is asserted non-null, so a response without it throws
        // NullPointerException before any builder work.
        val rules = constraintRulesResponse.rules!!
        val builder = buildRulesBuilder(rules, constraintRulesResponse.geoBanVerified)
        val possessors = constraintRulesResponse.possessors

        addForegroundFlag(possessors, builder)
        return builder.build()
    }

    /** [toConstraintRules] for a track's download info, which carries the same flags under its own names. */
    @JvmStatic
    fun map(config: ConfigSource): ConstraintRules {
        // config.constraints is asserted non-null in the same way as the response's rules.
        val builder = buildRulesBuilder(config.constraints!!, config.isConstrained())
        addForegroundFlag(config.possessorIds, builder)
        return builder.build()
    }

    private fun hasForegroundOnlyPossessors(possessors: List<Long>): Boolean {
        // The stored list is read from the app-wide repository through the application context on
        // every mapping call.
        val listStorage = getApp(App.getContext()).possessorsConstraintsReadableRepository
        val foregroundPermittedPossessors = listStorage.getList("foregroundStreamingPossessors")
        // True only when the stored list is at least as long as possessors and every possessor id
        // is in it. For example, possessors [3,4] with stored [3,4,9] gives true, while stored [3]
        // gives false on size alone.
        return !hasFewerPossessors(possessors, foregroundPermittedPossessors)
                && containsAllPossessors(possessors, foregroundPermittedPossessors)
    }

    private fun buildRulesBuilder(rulesDTO: ConstraintRulesResponse,
                                  geoBanVerified: Boolean): ConstraintRulesBuilder {
        val builder = ConstraintRulesBuilder()
        builder.setRule(7, rulesDTO.freemiumCacheEnabled)
                .setRule(1, rulesDTO.freemiumDownloadEnabled)
                .setRule(2, rulesDTO.freemiumPlayEnabled)
                .setRule(8, rulesDTO.premiumCacheEnabled)
                .setRule(3, rulesDTO.premiumDownloadEnabled)
                .setRule(4, rulesDTO.premiumPlayEnabled)
                .setRule(6, rulesDTO.rejectedByPossessor)

        // Removal runs after setRule(1, freemiumDownloadEnabled), so a verified geo ban always
        // overrides that flag.
        if (geoBanVerified) {
            builder.removeRule(1)
        }

        return builder
    }

    private fun hasFewerPossessors(possessors: List<Long>,
                                   foregroundPermittedPossessors: List<Long>): Boolean {
        return foregroundPermittedPossessors.size < possessors.size
    }

    private fun containsAllPossessors(possessors: List<Long>,
                                      foregroundPermittedPossessors: List<Long>): Boolean {
        val list = ArrayList(possessors)
        // removeAll returns false when nothing is removed, so an empty possessors list yields
        // false. Duplicate ids are counted by the size check, so [3,3] against stored [3] also
        // fails.
        return list.removeAll(foregroundPermittedPossessors) && list.size == 0
    }

    private fun addForegroundFlag(possessors: List<Long>, builder: ConstraintRulesBuilder) {
        builder.setRule(5, hasForegroundOnlyPossessors(possessors))
    }
}
