/*
 * Adapts InLineParser.applyResult to the NonNullConsumer interface: each accepted value is cast to
 * ParseResult and handed over with the InLine.Builder and list captured at construction, so calls
 * share both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineResultConsumer implements NonNullConsumer {
    public final InLine.Builder builder;
    public final List list;

    public InLineResultConsumer(InLine.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        InLineParser.applyResult(this.builder, this.list, (ParseResult) obj);
    }
}
