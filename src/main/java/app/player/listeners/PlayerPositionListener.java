package app.player.listeners;

import com.app.player.PlayerActivity;

import kotlin.jvm.functions.Function1;

/**
 * Position callback. The argument must be a Long, or the cast throws ClassCastException.
 */
public final class PlayerPositionListener implements Function1 {
    public final PlayerActivity activity;

    public PlayerPositionListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and reaches onPositionChanged as null.
        return PlayerActivity.onPositionChanged(this.activity, (Long) obj);
    }
}
