/*
 * Forwards each click to the dialog's static close handler, passing along the stored dialog and
 * the clicked view.
 */
package app.clicks;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final ExpiringOfflineDialog handler;

    public SecondaryClickListener(ExpiringOfflineDialog expiringOfflineDialog) {
        this.handler = expiringOfflineDialog;
    }

    @Override
    public final void onClick(View view) {
        ExpiringOfflineDialog.onCloseClick(this.handler, view);
    }
}
