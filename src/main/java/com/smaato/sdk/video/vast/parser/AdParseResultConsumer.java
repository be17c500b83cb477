/*
 * NonNullConsumer adapter that routes each accepted ParseResult to AdParser.applyAdParseResult
 * together with the builder and list captured at construction, so that static handler works on
 * both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdParseResultConsumer implements NonNullConsumer {
    public final Ad.Builder builder;
    public final List list;

    public AdParseResultConsumer(Ad.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        AdParser.applyAdParseResult(this.builder, this.list, (ParseResult) obj);
    }
}
