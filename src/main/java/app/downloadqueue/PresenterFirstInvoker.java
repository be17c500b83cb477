/*
 * Deferred callback that asks the dialog for a new repository each time it is invoked and returns
 * the result untyped.
 */
package app.downloadqueue;

import kotlin.jvm.functions.Function0;

public final class PresenterFirstInvoker implements Function0 {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterFirstInvoker(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.createRepository();
    }
}
