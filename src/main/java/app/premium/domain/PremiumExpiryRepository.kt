/*
 * Supplies a millisecond value that GetPremiumTimeLeftUseCase subtracts from each product expiry
 * time.
 */
package app.premium.domain

interface PremiumExpiryRepository {
    fun getExpirationMillis(): Long
}
