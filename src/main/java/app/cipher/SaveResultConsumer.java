package app.cipher;

import android.content.Context;

import functions.ActionConsumer;
import net.solnoto.core.model.Track;

/**
 * Takes the purchase check's answer and starts the captured track's download with it, as
 * DownloadManager.startDownload does for the download button.
 */
public final class SaveResultConsumer
implements ActionConsumer{
    public final Track track;
    public final Context context;
    public final app.bridge.CacheStore listener;

    public SaveResultConsumer(Track track,
                              Context context,
                              app.bridge.CacheStore listener) {
        this.track = track;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The argument must be a Boolean; any other type throws ClassCastException, and null is passed
     * on unchecked.
     */
    @Override
    public final void accept(Object boolean_) {
        DownloadManager.startDownload(this.context, this.track, this.listener, app.playback.Analytics.source(), (Boolean)boolean_);
    }
}
