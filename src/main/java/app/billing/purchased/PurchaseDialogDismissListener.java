package app.billing.purchased;

import android.content.DialogInterface;

/**
 * Holds no state. Negative clicks go straight to the presenter's static handler.
 */
public final class PurchaseDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PurchasedScreenPresenterImpl.onNegativeClicked(dialogInterface, which);
    }
}
