/*
 * Deferred callback that asks the dialog to create the click-download use case on each invocation
 * and returns it untyped.
 */
package app.downloadqueue;

import kotlin.jvm.functions.Function0;

public final class PresenterFourthInvoker implements Function0 {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterFourthInvoker(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.createClickDownloadTrackUseCase();
    }
}
