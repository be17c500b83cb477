/*
 * Forwards each received string to setDescription on the InLine.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineDescriptionConsumer implements Consumer<String> {

    public final InLine.Builder builder;

    public InLineDescriptionConsumer(InLine.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setDescription(text);
    }
}
