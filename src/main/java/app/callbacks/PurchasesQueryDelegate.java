/*
 * Passes a Play Billing purchases-query response, after a stored ub_2 and Function1, to the static
 * ub_2.a.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ub_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesQueryDelegate implements PurchasesResponseListener {

    public final ub_2 target;
    public final Function1 callback;

    public PurchasesQueryDelegate(ub_2 queryPurchases, Function1 processPurchasesResult) {
        this.target = queryPurchases;
        this.callback = processPurchasesResult;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // This four-argument ub_2.a is a separate overload from the two-argument one that
        // PurchasesUpdatedDelegate calls.
        ub_2.a(target, callback, billingResult, purchases);
    }
}
