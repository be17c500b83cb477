/*
 * Supplies a remaining-premium millisecond count, read synchronously by PremiumTimeLeftProvider.
 */
package app.premium.domain

interface PremiumRepository {
    fun getPremiumLeftMillis(): Long
}
