/*
 * Adapts AdParser.applyResult to the NonNullConsumer interface: each accepted value is cast to
 * ParseResult and handed over together with the Ad.Builder and list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdResultConsumer implements NonNullConsumer {
    public final Ad.Builder builder;
    public final List list;

    public AdResultConsumer(Ad.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        AdParser.applyResult(this.builder, this.list, (ParseResult) obj);
    }
}
