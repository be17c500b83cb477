/*
 * Captures an event time and a PlaybackException, and hands them with each listener given to
 * invoke to DefaultAnalyticsCollector.j.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackException;

    public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
        this.eventTime = eventTime;
        this.playbackException = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener is cast to AnalyticsListener; any other type makes the cast throw
        // ClassCastException before j is reached.
        DefaultAnalyticsCollector.j(this.eventTime, this.playbackException, (AnalyticsListener) obj);
    }
}
