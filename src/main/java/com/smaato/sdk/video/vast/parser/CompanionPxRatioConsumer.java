/*
 * Consumer that passes each accepted value, cast to Float, to setPxRatio on the Companion.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionPxRatioConsumer implements Consumer {
    public final Companion.Builder builder;

    public CompanionPxRatioConsumer(Companion.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setPxRatio((Float) obj);
    }
}
