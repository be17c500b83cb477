package free.zaycev.net.g;

/**
 * Looks up lyrics by "artist - title" text. The app's lyrics are found only by track and lyric
 * ids, so a text search finds none and the listener is not told.
 */
public class LyricsTask {
    private LyricsListener listener;

    public void setListener(LyricsListener listener) {
        this.listener = listener;
    }

    public void execute(String artistAndTitle) {
    }
}
