/*
 * Dialog button handler that asks the presenter to open the store subscription page, using the
 * activity and message captured at construction. The dialog and the index of the clicked button
 * are ignored.
 */
package app.billing.purchased;

import android.app.Activity;
import android.content.DialogInterface;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String message;
    public final PurchasedScreenPresenter owner;

    public PurchaseDialogClickListener(PurchasedScreenPresenter purchasedScreenPresenterImpl, Activity activity, String message) {
        this.owner = purchasedScreenPresenterImpl;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.owner.openStoreSubscriptionPage(this.activity, this.message);
    }
}
