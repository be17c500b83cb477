/*
 * Click listener that passes the session adapter and the AlertDialog it was given to the
 * activity's onSessionContinueClick. The activity can read the checked sessions from the adapter
 * through getSelectedItems.
 */
package app.authorization.binding;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.authorization.ui.AuthorizationActivity;

public final class SessionLimitConfirmListener implements View.OnClickListener {
    public final AuthorizationActivity activity;
    public final SessionLimitAdapter adapter;
    public final AlertDialog dialog;

    public SessionLimitConfirmListener(AuthorizationActivity activity, SessionLimitAdapter adapter,
                                       AlertDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.onSessionContinueClick(adapter, dialog);
    }
}
