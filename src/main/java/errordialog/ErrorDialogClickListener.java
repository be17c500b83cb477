/*
 * Click listener for the error dialog's action button. It asks the dialog to start the captured
 * intent through ErrorDialogFragment.startActivityFromClick, passing the clicked view along.
 */
package errordialog;

import android.content.Intent;
import android.view.View;

public final class ErrorDialogClickListener implements View.OnClickListener {
    public final Intent intent;
    public final ErrorDialogFragment dialog;

    public ErrorDialogClickListener(ErrorDialogFragment dialog, Intent intent) {
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        ErrorDialogFragment.startActivityFromClick(dialog, intent, view);
    }
}
