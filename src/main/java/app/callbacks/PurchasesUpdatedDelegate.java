/*
 * Play Billing purchases-updated listener with no fields, so every instance behaves the same; it
 * forwards the BillingResult and purchase list to the two-argument ub_2.a.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.ub_2;

import java.util.List;

public final class PurchasesUpdatedDelegate implements PurchasesUpdatedListener {

    public PurchasesUpdatedDelegate() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        ub_2.a(billingResult, purchases);
    }
}
