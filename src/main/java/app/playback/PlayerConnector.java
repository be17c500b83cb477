package app.playback;

import com.google.android.exoplayer2.Player;

/**
 * Connects the player to those that follow it: its holder keeps the player whose timeline changed last.
 */
public final class PlayerConnector {

    public static final class PlayerHolder {
        private Player player;

        public void onTimelineChanged(final Player player) {
            this.player = player;
        }
    }
}
