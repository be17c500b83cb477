/*
 * Injects a PaywallPresenter into a PremiumAlreadyUsedFragment by assigning its presenter field
 * directly, with no null check.
 */
package app.premium.already_used;

import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment;

import premium.presentation.PaywallPresenter;

public final class PremiumAlreadyUsedFieldSetter {
    public static void setPresenter(PremiumAlreadyUsedFragment premiumAlreadyUsedFragment, PaywallPresenter paywallPresenter) {
        premiumAlreadyUsedFragment.presenter = paywallPresenter;
    }
}
