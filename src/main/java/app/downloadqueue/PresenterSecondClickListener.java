/*
 * Click listener that passes the clicked view to the dialog's cancel handler. It holds the dialog
 * for as long as the listener lives.
 */
package app.downloadqueue;

import android.view.View;

public final class PresenterSecondClickListener implements View.OnClickListener {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterSecondClickListener(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClicked(view);
    }
}
