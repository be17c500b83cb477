package free.zaycev.net.g;

import free.zaycev.net.LyricsResult;

/**
 * Told when a LyricsTask has found the lyrics; nothing is told when none are found.
 */
public interface LyricsListener {
    void onLyricsLoaded(LyricsResult result);
}
