/*
 * Adapts PremiumMenuPreferences to DisabledItemRepository. The fourth item follows the radio-ads
 * flag and the fifth follows the premium-menu flag, and enableItem and disableItem both write the
 * premium-menu flag.
 */
package navigation

import navigation2.DisabledItemRepository

class NavigationMenuItemDisabledRepository(
    private val navigationMenuItemDisabledDataSource: PremiumMenuPreferences)
    : DisabledItemRepository{
    override fun enableItem() {
        navigationMenuItemDisabledDataSource.disablePremiumMenu()
    }

    override fun isFourthItemDisabled() = navigationMenuItemDisabledDataSource.isRadioAdsDisabled()
    override fun isFifthItemDisabled() = navigationMenuItemDisabledDataSource.isPremiumMenuDisabled()

    override fun disableItem() {
        navigationMenuItemDisabledDataSource.enablePremiumMenu()
    }
}
