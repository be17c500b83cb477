/*
 * Consumer that passes each accepted value, cast to String, to setType on the Extension.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;

public final class ExtensionTypeConsumer implements Consumer {
    public final Extension.Builder builder;

    public ExtensionTypeConsumer(Extension.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setType((String) obj);
    }
}
