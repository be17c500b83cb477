/*
 * Forwards each received string to setUrl on the Tracking.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;

public final class TrackingUrlConsumer implements Consumer<String> {

    public final Tracking.Builder builder;

    public TrackingUrlConsumer(Tracking.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setUrl(text);
    }
}
