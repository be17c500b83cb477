/*
 * Consumer attached to by-version fetches. It hands the received list and the captured track to
 * LyricsRepositoryImpl.saveFetchedLyrics, which writes the lyric ids onto the track and caches the
 * items.
 */
package lyrics;

import java.util.List;

import net.solnoto.core.model.Track;

import functions.ActionConsumer;

public final class LyricsSaveConsumer implements ActionConsumer {
    public final LyricsRepositoryImpl repository;
    public final Track track;

    public LyricsSaveConsumer(LyricsRepositoryImpl lyricsRepositoryImpl, Track track) {
        this.repository = lyricsRepositoryImpl;
        this.track = track;
    }

    @Override
    public final void accept(Object obj) {
        LyricsRepositoryImpl.saveFetchedLyrics(this.repository, this.track, (List) obj);
    }
}
