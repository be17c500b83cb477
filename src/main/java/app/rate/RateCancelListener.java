/*
 * Cancel listener installed by RateDialog.create, so cancelling the dialog, for example with the
 * back button, reaches RateDialog.onCancel and postpones the next prompt.
 */
package app.rate;

import android.content.DialogInterface;

public final class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog dialog;

    public RateCancelListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        RateDialog.onCancel(this.dialog, dialogInterface);
    }
}
