/*
 * Display contract for lyrics: loading, hidden and empty states, a progress value, the lyric type
 * and the text.
 */
package lyrics;

public interface LyricsView {

    void setLoading(boolean isLoading);

    void setLyricsHidden(boolean isHide);

    void setEmptyState(boolean isEmpty);

    void showProgress(int progress);

    void showLyricType(int lyricsType);

    void showLyricsText(String lyricsText);
}
