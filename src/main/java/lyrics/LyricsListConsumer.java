/*
 * Consumer that caches every item of a received lyrics list in the given
 * app.lyrics.LyricsRepository; LyricsRepositoryImpl attaches it to reads of locally stored lyrics.
 */
package lyrics;

import java.util.List;

import app.lyrics.LyricsRepository;

import functions.ActionConsumer;

public final class LyricsListConsumer implements ActionConsumer {
    public final LyricsRepository storage;

    public LyricsListConsumer(LyricsRepository storage) {
        this.storage = storage;
    }

    @Override
    public final void accept(Object obj) {
        this.storage.cacheAll((List) obj);
    }
}
