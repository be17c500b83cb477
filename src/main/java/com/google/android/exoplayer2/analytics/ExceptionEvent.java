/*
 * Pairs an event time with an exception and forwards both, with each listener given to invoke, to
 * DefaultAnalyticsCollector.f.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionEvent implements ListenerSet.Event {
    public final Exception cause;
    public final AnalyticsListener.EventTime eventTime;

    public ExceptionEvent(AnalyticsListener.EventTime eventTime, Exception exc) {
        this.eventTime = eventTime;
        // Only the exception reference is stored, so every listener receives the same instance.
        this.cause = exc;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.f(this.eventTime, this.cause, (AnalyticsListener) obj);
    }
}
