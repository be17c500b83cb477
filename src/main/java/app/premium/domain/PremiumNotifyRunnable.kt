/*
 * Callable contract with no result, implemented by PremiumNotifyAction's status reset.
 */
package app.premium.domain

interface PremiumNotifyRunnable {
    operator fun invoke()
}
