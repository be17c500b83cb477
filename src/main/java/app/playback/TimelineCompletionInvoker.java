/*
 * Deferred call that holds a player holder and a player and, when invoked, passes the player to
 * the holder's onTimelineChanged, returning Unit so it fits a Kotlin no-argument lambda slot.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimelineCompletionInvoker implements Function0 {
    public final PlayerConnector.PlayerHolder holder;
    public final Player player;

    public TimelineCompletionInvoker(final PlayerConnector.PlayerHolder holder, final Player player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        this.holder.onTimelineChanged(this.player);
        return Unit.INSTANCE;
    }
}
