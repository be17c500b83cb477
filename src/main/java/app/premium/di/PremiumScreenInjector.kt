/*
 * Declares five injection methods, one per premium screen: PremiumActivity and the
 * PremiumFragment, NoPremiumFragment, PremiumAlreadyUsedFragment and NotAuthorizedFragment
 * fragments. Each takes a non-null target, so a screen must exist before it is injected.
 */
package app.premium.di

import com.app.premium.presentation.PremiumActivity
import com.app.premium.presentation.active.PremiumFragment
import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment
import com.app.premium.presentation.no_premium.NoPremiumFragment
import com.app.premium.presentation.not_authorized.NotAuthorizedFragment

interface PremiumScreenInjector {
    fun injectPremiumFragment(premiumFragment: PremiumFragment)
    fun injectPremiumActivity(premiumActivity: PremiumActivity)
    fun injectNoPremiumFragment(noPremiumFragment: NoPremiumFragment)
    fun injectAlreadyUsedFragment(premiumAlreadyUsedFragment: PremiumAlreadyUsedFragment)
    fun injectNotAuthorizedFragment(premiumFragment: NotAuthorizedFragment)
}
