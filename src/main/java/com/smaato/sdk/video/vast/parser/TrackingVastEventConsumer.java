/*
 * Passes each received VastEvent to setVastEvent on the Tracking.Builder supplied at construction,
 * so the event is applied to the caller's builder; no other state is kept.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingVastEventConsumer implements Consumer<VastEvent> {

    public final Tracking.Builder builder;

    public TrackingVastEventConsumer(Tracking.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(VastEvent vastEvent) {
        builder.setVastEvent(vastEvent);
    }
}
