/*
 * Kotlin one-argument callback that casts its argument to PlaybackStateCompat, passes it to the
 * held PlayerActivity's showPlaybackState and returns Unit; an argument of any other type fails
 * with ClassCastException.
 */
package app.player.listeners;

import kotlin.Unit;

import android.support.v4.media.session.PlaybackStateCompat;

import com.app.player.PlayerActivity;

import kotlin.jvm.functions.Function1;

public final class PlayerPlaybackStateListener implements Function1 {
    public final PlayerActivity activity;

    public PlayerPlaybackStateListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.showPlaybackState((PlaybackStateCompat) obj);
        return Unit.INSTANCE;
    }
}
