package app.cipher;

import android.content.Context;

import app.functions.ActionConsumer;
import net.solnoto.core.model.Track;

/**
 * Bridges an untyped ActionConsumer callback to CallEvent.onSaveResult with the captured track,
 * context and listener.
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
        CallEvent.onSaveResult(this.track, this.context, this.listener, (Boolean)boolean_);
    }
}
