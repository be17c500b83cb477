/*
 * Adapts CreativeParser.applyResult to the NonNullConsumer interface: each accepted value is cast
 * to ParseResult and handed over with the Creative.Builder and list captured at construction, so
 * repeated calls share both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeApplyResultConsumer implements NonNullConsumer {
    public final Creative.Builder builder;
    public final List list;

    public CreativeApplyResultConsumer(Creative.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        CreativeParser.applyResult(this.builder, this.list, (ParseResult) obj);
    }
}
