package app.billing.purchased;

import android.content.DialogInterface;

/**
 * Holds no state. A negative click does nothing more than close the dialog.
 */
public final class PurchaseDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
