/*
 * Consumer that passes each accepted value, cast to String, to setVersion on the AdSystem.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdSystem;

public final class AdSystemVersionConsumer implements Consumer {
    public final AdSystem.Builder builder;

    public AdSystemVersionConsumer(AdSystem.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setVersion((String) obj);
    }
}
