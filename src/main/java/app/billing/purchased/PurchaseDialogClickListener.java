package app.billing.purchased;

import android.app.Activity;
import android.content.DialogInterface;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String message;
    public final PurchasedScreenPresenterImpl owner;

    /**
     * Presenter, activity and message are captured at creation so that a later positive click can
     * use them.
     */
    public PurchaseDialogClickListener(PurchasedScreenPresenterImpl purchasedScreenPresenterImpl, Activity activity, String message) {
        this.owner = purchasedScreenPresenterImpl;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The captured values are forwarded together with the dialog and the index of the clicked
        // button.
        PurchasedScreenPresenterImpl.onPositiveClicked(this.owner, this.activity, this.message, dialogInterface, which);
    }
}
