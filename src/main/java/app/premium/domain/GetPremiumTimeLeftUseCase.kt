/*
 * Turns each specification emitted by the purchase manager into milliseconds left. The expiry
 * repository's value is subtracted, and the result never drops below zero.
 */
package app.premium.domain

import app.billing.PurchaseManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.math.max

/**
 * Время осталось подписки в users premium
 * если подписка закончилась то 0
 * иначе окончание времени - текущее время
 */
class GetPremiumTimeLeftUseCase(
    private val billingRepository: PurchaseManager,
    private val dateDataRepository: PremiumExpiryRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PremiumTimeLeftUseCase {
    /**
     * Расчет time left
     */
    private fun remainingMillis(expiredTimeInMilliseconds: Long): Long {
        // The repository is read again on every emission. Example: 5000 minus 3000 gives 2000,
        // while 3000 minus 5000 gives 0 instead of -2000.
        return max(0L, expiredTimeInMilliseconds - dateDataRepository.getExpirationMillis())
    }

    /**
     * flowOn comes before map, so only the upstream specifications run on ioDispatcher. The
     * subtraction runs in the collector's context.
     */
    override operator fun invoke(): Flow<Long> {
        return billingRepository.observeSpecifications()
            .flowOn(ioDispatcher)
            .map { remainingMillis(it.productExpiredTime) }
    }
}
