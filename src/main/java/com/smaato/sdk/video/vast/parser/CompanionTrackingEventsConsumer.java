/*
 * Hands each received raw List to setTrackingEvents on the Companion.Builder it holds; the list
 * object itself is passed on, and no copy is made here.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionTrackingEventsConsumer implements Consumer<List> {

    public final Companion.Builder builder;

    public CompanionTrackingEventsConsumer(Companion.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(List trackingEvents) {
        builder.setTrackingEvents(trackingEvents);
    }
}
