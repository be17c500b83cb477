/*
 * Action that forwards completion to LyricsCallbacks.notifyComplete for the callbacks captured at
 * construction.
 */
package lyrics;

import functions.Action;

public final class LyricsCompleteAction implements Action {
    public final LyricsCallbacks callbacks;

    public LyricsCompleteAction(LyricsCallbacks lyricsCallbacks) {
        this.callbacks = lyricsCallbacks;
    }

    @Override
    public final void run() {
        LyricsCallbacks.notifyComplete(this.callbacks);
    }
}
