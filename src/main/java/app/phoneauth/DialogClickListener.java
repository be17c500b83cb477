/*
 * Click listener that captures a PhoneAuthPasswordInputFragment, a SessionLimitAdapter and an
 * AlertDialog at construction. Each click hands all three, together with the clicked view, to the
 * fragment's terminateSelectedSessions, so the fragment sees the adapter and dialog that existed
 * when the listener was built.
 */
package app.phoneauth;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.authorization.binding.SessionLimitAdapter;

import com.app.authorization.phone.PhoneAuthPasswordInputFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final PhoneAuthPasswordInputFragment fragment;
    public final SessionLimitAdapter adapter;
    public final AlertDialog dialog;

    public DialogClickListener(PhoneAuthPasswordInputFragment phoneAuthPasswordInputFragment, SessionLimitAdapter sessionLimitAdapter, AlertDialog alertDialog) {
        this.fragment = phoneAuthPasswordInputFragment;
        this.adapter = sessionLimitAdapter;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.terminateSelectedSessions(this.adapter, this.dialog, view);
    }
}
