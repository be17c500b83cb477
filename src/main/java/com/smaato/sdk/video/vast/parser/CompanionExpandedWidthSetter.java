/*
 * Consumer that forwards each parsed Float to setExpandedWidth on the Companion builder given at
 * construction, so an attribute reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionExpandedWidthSetter implements Consumer<Float> {
    public final Companion.Builder builder;

    public CompanionExpandedWidthSetter(Companion.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Float value) {
        builder.setExpandedWidth(value);
    }
}
