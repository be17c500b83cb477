/*
 * Keeps an event time and a MediaLoadData, and on each invoke forwards both with the listener to
 * DefaultAnalyticsCollector.p.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadDataEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadDataEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // MediaLoadEvent has the same fields but calls D instead of p, so the two classes are not
        // interchangeable.
        DefaultAnalyticsCollector.p(this.eventTime, this.mediaLoadData, (AnalyticsListener) obj);
    }
}
