/*
 * Consumer that casts its argument to Throwable and hands it to LyricsCallbacks.reportError; a
 * non-Throwable argument throws ClassCastException.
 */
package lyrics;

import functions.ActionConsumer;

public final class LyricsErrorConsumer implements ActionConsumer {
    public final LyricsCallbacks callbacks;

    public LyricsErrorConsumer(LyricsCallbacks lyricsCallbacks) {
        this.callbacks = lyricsCallbacks;
    }

    @Override
    public final void accept(Object obj) {
        LyricsCallbacks.reportError(this.callbacks, (Throwable) obj);
    }
}
