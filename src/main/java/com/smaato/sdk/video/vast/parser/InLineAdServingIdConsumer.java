/*
 * Forwards each received string to setAdServingId on the InLine.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineAdServingIdConsumer implements Consumer<String> {

    public final InLine.Builder builder;

    public InLineAdServingIdConsumer(InLine.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setAdServingId(text);
    }
}
