/*
 * Adapts CreativeParser.mergeResult to the NonNullConsumer interface: each accepted value is cast
 * to ParseResult and handed over with the Creative.Builder and list captured at construction, so
 * repeated calls share both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeMergeResultConsumer implements NonNullConsumer {
    public final Creative.Builder builder;
    public final List list;

    public CreativeMergeResultConsumer(Creative.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        CreativeParser.mergeResult(this.builder, this.list, (ParseResult) obj);
    }
}
