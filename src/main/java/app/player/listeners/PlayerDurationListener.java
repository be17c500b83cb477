package app.player.listeners;

import com.app.player.PlayerActivity;

import kotlin.jvm.functions.Function1;

/**
 * Duration callback. The argument must be a Long, or the cast throws ClassCastException.
 */
public final class PlayerDurationListener implements Function1 {
    public final PlayerActivity activity;

    public PlayerDurationListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and reaches onDurationChanged as null.
        return PlayerActivity.onDurationChanged(this.activity, (Long) obj);
    }
}
