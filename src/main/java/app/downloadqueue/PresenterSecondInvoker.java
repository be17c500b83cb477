/*
 * Deferred callback that asks the dialog to create its queue source on each invocation and returns
 * the result untyped.
 */
package app.downloadqueue;

import kotlin.jvm.functions.Function0;

public final class PresenterSecondInvoker implements Function0 {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterSecondInvoker(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.createQueueSource();
    }
}
