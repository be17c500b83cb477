/*
 * Consumer that passes each accepted value, cast to String, to setAdTitle on the InLine.Builder
 * given at construction, so each call acts on that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineAdTitleConsumer implements Consumer {
    public final InLine.Builder builder;

    public InLineAdTitleConsumer(InLine.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setAdTitle((String) obj);
    }
}
