/*
 * Click listener that passes the clicked view to the dialog's download handler. It holds the
 * dialog for as long as the listener lives.
 */
package app.downloadqueue;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterClickListener(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onDownloadClicked(view);
    }
}
