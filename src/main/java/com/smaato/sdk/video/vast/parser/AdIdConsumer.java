/*
 * Passes each received string to setId on the Ad.Builder given at construction, so the value lands
 * on the caller's own builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdIdConsumer implements Consumer<String> {

    public final Ad.Builder builder;

    public AdIdConsumer(Ad.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setId(text);
    }
}
