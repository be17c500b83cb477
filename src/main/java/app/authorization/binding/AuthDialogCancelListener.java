/*
 * Dialog cancel listener that forwards every cancel to the authorization activity's
 * onDialogCancel; the DialogInterface argument is not passed on, so the activity gets no dialog
 * reference.
 */
package app.authorization.binding;

import android.content.DialogInterface;

import com.app.authorization.ui.AuthorizationActivity;

public final class AuthDialogCancelListener implements DialogInterface.OnCancelListener {
    public final AuthorizationActivity activity;
    public AuthDialogCancelListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.onDialogCancel();
    }
}
