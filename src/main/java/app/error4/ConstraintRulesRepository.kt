/*
 * Exposes a track's constraint rules as a flow, plus its id and cached flag.
 */
package app.error4

import app.constraints.ConstraintState
import kotlinx.coroutines.flow.Flow

interface ConstraintRulesRepository {
    fun constraintRules(): Flow<ConstraintState>

    fun trackId(): Long
    fun isCached(): Boolean
}
