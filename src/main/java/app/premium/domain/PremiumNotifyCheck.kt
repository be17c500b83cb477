/*
 * Yes-or-no query contract that PremiumNotifyCheckAction answers from the interactor.
 */
package app.premium.domain

interface PremiumNotifyCheck {
    fun invoke(): Boolean
}
