package app.cipher;

import android.content.Context;

import app.functions.ActionConsumer;
import net.solnoto.core.model.Track;

/**
 * Forwards an untyped error callback to CallEvent.onError.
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
        CallEvent.onError(this.track, this.context, (Throwable)arg);
    }

}
