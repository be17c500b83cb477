package app.playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

/**
 * Keeps the holder and the player so onTimelineChangedCallback can run later as a no-argument
 * Function0.
 */
public final class TimelineCallbackInvoker implements Function0 {
    public final PlayerConnector.PlayerHolder holder;
    public final Player player;

    public TimelineCallbackInvoker(final PlayerConnector.PlayerHolder holder, final Player player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        return PlayerConnector.PlayerHolder.onTimelineChangedCallback(this.holder, this.player);
    }
}
