/*
 * Consumer that receives a fetched lyrics list and passes it to LyricsCallbacks.notifyFetched,
 * together with the track and event logger captured at construction. The argument is cast to a raw
 * List without checking its elements.
 */
package lyrics;

import java.util.List;

import analytics2.EventLogger;

import net.solnoto.core.model.Track;

import functions.ActionConsumer;

public final class LyricsFetchConsumer implements ActionConsumer {
    public final LyricsCallbacks callbacks;
    public final Track track;
    public final EventLogger eventLogger;

    public LyricsFetchConsumer(LyricsCallbacks lyricsCallbacks, Track track, EventLogger eventLogger) {
        this.callbacks = lyricsCallbacks;
        this.track = track;
        this.eventLogger = eventLogger;
    }

    @Override
    public final void accept(Object obj) {
        LyricsCallbacks.notifyFetched(this.callbacks, this.track, this.eventLogger, (List) obj);
    }
}
