/*
 * Adapts LinearParser.useResult to the NonNullConsumer interface: each accepted value is cast to
 * ParseResult and handed over with the Linear.Builder and list captured at construction, so calls
 * share both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearUseResultConsumer implements NonNullConsumer {
    public final Linear.Builder builder;
    public final List list;

    public LinearUseResultConsumer(Linear.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        LinearParser.useResult(this.builder, this.list, (ParseResult) obj);
    }
}
