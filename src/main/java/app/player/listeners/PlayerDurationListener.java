package app.player.listeners;

import kotlin.Unit;

import com.app.player.PlayerActivity;

import kotlin.jvm.functions.Function1;

/**
 * Duration callback: the screen shows no duration, so the value is dropped.
 */
public final class PlayerDurationListener implements Function1 {
    public final PlayerActivity activity;

    public PlayerDurationListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The player screen shows no duration: the value is taken and dropped.
        return Unit.INSTANCE;
    }
}
