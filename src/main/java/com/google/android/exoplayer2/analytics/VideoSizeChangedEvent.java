/*
 * Pairs an event time with a VideoSize, and forwards both with each listener passed to invoke to
 * DefaultAnalyticsCollector.E.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoSizeChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final VideoSize videoSize;

    public VideoSizeChangedEvent(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        this.eventTime = eventTime;
        this.videoSize = videoSize;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The same stored VideoSize goes to every listener, and invoke does no filtering or
        // conversion of its own.
        DefaultAnalyticsCollector.E(this.eventTime, this.videoSize, (AnalyticsListener) obj);
    }
}
