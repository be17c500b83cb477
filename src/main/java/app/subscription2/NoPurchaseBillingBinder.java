/*
 * Sets the fragment's public presenter field directly to the given SubscriptionPresenter and
 * touches nothing else on the fragment.
 */
package app.subscription2;

import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment;

public final class NoPurchaseBillingBinder {

    public static void setBillingClient(NoPurchaseScreenFragment fragment, SubscriptionPresenter subscriptionPresenter) {
        fragment.presenter = subscriptionPresenter;
    }
}
