package app.playback;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the holder and the player so the holder's onTimelineChanged can run later as a no-argument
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
        this.holder.onTimelineChanged(this.player);
        return Unit.INSTANCE;
    }
}
