/*
 * Forwards each received string to setOffset on the Tracking.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;

public final class TrackingOffsetConsumer implements Consumer<String> {

    public final Tracking.Builder builder;

    public TrackingOffsetConsumer(Tracking.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setOffset(text);
    }
}
