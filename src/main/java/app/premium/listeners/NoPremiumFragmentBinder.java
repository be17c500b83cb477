/*
 * Assigns an OfferPresenter directly to a NoPremiumFragment's presenter field, replacing any
 * earlier one.
 */
package app.premium.listeners;

import com.app.premium.presentation.no_premium.NoPremiumFragment;

import premium.presentation.OfferPresenter;

public final class NoPremiumFragmentBinder {

    /** Injects the presenter. */
    public static void bindState(NoPremiumFragment fragment, OfferPresenter presenter) {
        fragment.presenter = presenter;
    }
}
