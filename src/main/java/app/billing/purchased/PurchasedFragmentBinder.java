/*
 * Injects a presenter into a fragment by assigning the fragment's presenter field directly,
 * replacing any earlier value.
 */
package app.billing.purchased;

import com.app.billing.ui.purchased.PurchasedScreenFragment;

public final class PurchasedFragmentBinder {
    public static void setFragmentState(PurchasedScreenFragment purchasedScreenFragment, PurchasedScreenPresenter purchasedScreenPresenter) {
        purchasedScreenFragment.presenter = purchasedScreenPresenter;
    }
}
