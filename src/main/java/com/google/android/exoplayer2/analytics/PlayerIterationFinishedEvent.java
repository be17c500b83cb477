/*
 * Implements ListenerSet.IterationFinishedEvent rather than Event, so invoke receives a listener
 * together with a FlagSet. It forwards both, with the stored collector and player, to
 * DefaultAnalyticsCollector.V.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerIterationFinishedEvent implements ListenerSet.IterationFinishedEvent {
    public final DefaultAnalyticsCollector collector;
    public final Player player;

    public PlayerIterationFinishedEvent(DefaultAnalyticsCollector defaultAnalyticsCollector, Player player) {
        this.collector = defaultAnalyticsCollector;
        this.player = player;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // The collector instance is passed as an argument because V is called statically and has
        // no receiver of its own.
        DefaultAnalyticsCollector.V(this.collector, this.player, (AnalyticsListener) obj, flagSet);
    }
}
