package app.cipher;

import android.content.Context;

import functions.ActionConsumer;
import net.solnoto.core.model.Track;

/**
 * Logs a failed purchase check for the captured track; its download is not started.
 */
public final class ErrorResultConsumer
implements ActionConsumer{

    public final Track track;
    public final Context context;

    public ErrorResultConsumer(Track track, Context context) {
        this.track = track;
        this.context = context;
    }

    /**
     * A non-Throwable argument causes ClassCastException.
     */
    @Override
    public final void accept(Object arg) {
        app.logging3.Logger2.logExceptionForObject(this.context, "download " + this.track.getId(), (Throwable)arg);
    }

}
