/*
 * Single-value counterpart of PremiumTimeLeftUseCase that returns one millisecond count per call.
 */
package app.premium.domain

interface PremiumTimeLeftSource {
    operator fun invoke(): Long
}
