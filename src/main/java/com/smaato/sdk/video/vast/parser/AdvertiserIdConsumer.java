/*
 * Consumer that passes each accepted value, cast to String, to setId on the Advertiser.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserIdConsumer implements Consumer {
    public final Advertiser.Builder builder;

    public AdvertiserIdConsumer(Advertiser.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setId((String) obj);
    }
}
