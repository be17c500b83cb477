/*
 * Deferred callback that asks the dialog for a track constraint helper each time it is invoked and
 * returns it untyped.
 */
package app.downloadqueue;

import kotlin.jvm.functions.Function0;

public final class PresenterThirdInvoker implements Function0 {

    public final DownloadQueueBottomSheetDialog dialog;

    public PresenterThirdInvoker(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog) {
        this.dialog = downloadQueueBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.createTrackConstraintHelper();
    }
}
