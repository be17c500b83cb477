/*
 * Forwards each click to the static understand-click handler of the stored dialog, passing that
 * dialog and the clicked view.
 */
package app.clicks;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
    public final ExpiringOfflineDialog handler;

    public PrimaryClickListener(ExpiringOfflineDialog expiringOfflineDialog) {
        this.handler = expiringOfflineDialog;
    }

    @Override
    public final void onClick(View view) {
        ExpiringOfflineDialog.onUnderstandClick(this.handler, view);
    }
}
