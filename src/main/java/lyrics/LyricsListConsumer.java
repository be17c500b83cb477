package lyrics;

import java.util.List;

import app.lyrics.LyricsStorage;

import functions.ActionConsumer;

/**
 * Stores each loaded lyrics list in storage; the object must be a List.
 */
public final class LyricsListConsumer implements ActionConsumer {
    public final LyricsStorage storage;

    public LyricsListConsumer(LyricsStorage storage) {
        this.storage = storage;
    }

    @Override
    public final void accept(Object obj) {
        this.storage.cacheAll((List) obj);
    }
}
