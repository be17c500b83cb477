/*
 * Static helpers that hand a lyrics presenter and a player presenter to a PlayerActivity through
 * its setters. The click listeners in this package read the player presenter back on each click.
 */
package app.player.listeners;

import app.player2.PlaybackController;
import com.app.player.PlayerActivity;
import lyrics.LyricsCallbacks;

public final class PlayerStateBinder {

    /** Injects the lyrics presenter. */
    public static void bindLyricsState(PlayerActivity activity, LyricsCallbacks presenter) {
        activity.setLyricsPresenter(presenter);
    }

    /** Injects the player presenter. */
    public static void bindPlayerEvents(PlayerActivity activity, PlaybackController presenter) {
        activity.setPlayerPresenter(presenter);
    }
}
