/*
 * Captures an event time and a set of decoder counters, so that each listener passed to invoke
 * receives the same pair. The pair and that listener are forwarded to DefaultAnalyticsCollector.o.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final DecoderCounters decoderCounters;
    public final AnalyticsListener.EventTime eventTime;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast throws ClassCastException unless the listener is an AnalyticsListener.
        DefaultAnalyticsCollector.o(this.eventTime, this.decoderCounters, (AnalyticsListener) obj);
    }
}
