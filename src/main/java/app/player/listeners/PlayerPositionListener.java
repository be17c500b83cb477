/*
 * Kotlin callback that casts its argument to Long, passes it to the held PlayerActivity's
 * showPosition and returns Unit to the caller.
 */
package app.player.listeners;

import kotlin.Unit;

import com.app.player.PlayerActivity;

import kotlin.jvm.functions.Function1;

public final class PlayerPositionListener implements Function1 {
    public final PlayerActivity activity;

    public PlayerPositionListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.showPosition((Long) obj);
        return Unit.INSTANCE;
    }
}
