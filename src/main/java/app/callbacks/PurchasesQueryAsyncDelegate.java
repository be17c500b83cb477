/*
 * Forwards a Play Billing purchases-query response, with a stored ub_2 and Kotlin Function1, to
 * the static ub_2.b.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.ub_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesQueryAsyncDelegate implements PurchasesResponseListener {

    public final ub_2 target;
    public final Function1 callback;

    public PurchasesQueryAsyncDelegate(ub_2 purchaseSubs, Function1 notifyPurchaseSubs) {
        this.target = purchaseSubs;
        this.callback = notifyPurchaseSubs;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Differs from PurchasesQueryDelegate only in calling ub_2.b instead of ub_2.a with the
        // same four arguments.
        ub_2.b(target, callback, billingResult, purchases);
    }
}
