package free.zaycev.net;

/**
 * The lyrics found for a track, as handed to a LyricsListener.
 */
public class LyricsResult {
    private final String text;

    public LyricsResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
