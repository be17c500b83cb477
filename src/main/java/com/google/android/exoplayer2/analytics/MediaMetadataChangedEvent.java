/*
 * Stores an event time and a MediaMetadata, and for every listener passed to invoke calls
 * DefaultAnalyticsCollector.b0 with both values and that listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public MediaMetadataChangedEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
        this.eventTime = eventTime;
        // The metadata reference is captured once, so every listener notified through this
        // instance receives the same object.
        this.mediaMetadata = mediaMetadata;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.b0(this.eventTime, this.mediaMetadata, (AnalyticsListener) obj);
    }
}
