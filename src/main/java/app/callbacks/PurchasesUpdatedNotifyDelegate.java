/*
 * Field-less Play Billing purchases-updated listener that passes the BillingResult and purchase
 * list to the static ub_2.b, unlike PurchasesUpdatedDelegate, which calls ub_2.a.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.ub_2;

import java.util.List;

public final class PurchasesUpdatedNotifyDelegate implements PurchasesUpdatedListener {

    public PurchasesUpdatedNotifyDelegate() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        ub_2.b(billingResult, purchases);
    }
}
