/*
 * Callback bound to a single track that reports that track's new download status to the dialog.
 */
package app.downloadqueue;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

public final class TrackSelectionAction implements Function1 {

    public final DownloadQueueBottomSheetDialog dialog;

    public final Track track;

    public TrackSelectionAction(DownloadQueueBottomSheetDialog downloadQueueBottomSheetDialog, Track track) {
        this.dialog = downloadQueueBottomSheetDialog;
        this.track = track;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Track.DownloadStatus, so an argument of any other type throws
        // ClassCastException.
        this.dialog.onTrackStatusChanged(this.track, (Track.DownloadStatus) obj);
        // Returns Unit to satisfy the Kotlin function type.
        return kotlin.Unit.INSTANCE;
    }
}
