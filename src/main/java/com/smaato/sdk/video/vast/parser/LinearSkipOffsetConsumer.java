/*
 * Consumer that passes each accepted value, cast to String, to setSkipOffset on the Linear.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearSkipOffsetConsumer implements Consumer {
    public final Linear.Builder builder;

    public LinearSkipOffsetConsumer(Linear.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setSkipOffset((String) obj);
    }
}
