/*
 * Contract for a stream of milliseconds; GetPremiumTimeLeftUseCase clamps each value at zero.
 */
package app.premium.domain

import kotlinx.coroutines.flow.Flow

interface PremiumTimeLeftUseCase {
    operator fun invoke(): Flow<Long>
}
