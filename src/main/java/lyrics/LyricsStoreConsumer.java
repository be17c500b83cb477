/*
 * Consumer that passes a received lyrics list, with the track captured at construction, to
 * LyricsCallbacks.notifyStored; the argument is cast to a raw List.
 */
package lyrics;

import java.util.List;

import net.solnoto.core.model.Track;

import functions.ActionConsumer;

public final class LyricsStoreConsumer implements ActionConsumer {
    public final LyricsCallbacks callbacks;
    public final Track track;

    public LyricsStoreConsumer(LyricsCallbacks lyricsCallbacks, Track track) {
        this.callbacks = lyricsCallbacks;
        this.track = track;
    }

    @Override
    public final void accept(Object obj) {
        LyricsCallbacks.notifyStored(this.callbacks, this.track, (List) obj);
    }
}
