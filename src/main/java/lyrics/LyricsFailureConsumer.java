/*
 * Consumer that casts its argument to Throwable and hands it to LyricsCallbacks.reportFailure; a
 * non-Throwable argument throws ClassCastException.
 */
package lyrics;

import functions.ActionConsumer;

public final class LyricsFailureConsumer implements ActionConsumer {
    public final LyricsCallbacks callbacks;

    public LyricsFailureConsumer(LyricsCallbacks lyricsCallbacks) {
        this.callbacks = lyricsCallbacks;
    }

    @Override
    public final void accept(Object obj) {
        LyricsCallbacks.reportFailure(this.callbacks, (Throwable) obj);
    }
}
