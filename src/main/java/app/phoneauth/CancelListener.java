/*
 * Dialog cancel listener tied to one PhoneAuthPasswordInputFragment; each cancel passes the
 * cancelled dialog to the fragment's handleDialogCancel.
 */
package app.phoneauth;

import android.content.DialogInterface;

import com.app.authorization.phone.PhoneAuthPasswordInputFragment;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final PhoneAuthPasswordInputFragment fragment;

    public CancelListener(PhoneAuthPasswordInputFragment phoneAuthPasswordInputFragment) {
        this.fragment = phoneAuthPasswordInputFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.handleDialogCancel(dialogInterface);
    }
}
