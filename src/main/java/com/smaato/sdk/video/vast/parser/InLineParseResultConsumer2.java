/*
 * NonNullConsumer adapter that forwards each accepted ParseResult to
 * InLineParser.applyInLineParseResult, passing both captured lists in the order they were given to
 * the constructor.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class InLineParseResultConsumer2 implements NonNullConsumer {
    public final List list;
    public final List list2;

    public InLineParseResultConsumer2(List list, List list2) {
        this.list = list;
        this.list2 = list2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        InLineParser.applyInLineParseResult(this.list, this.list2, (ParseResult) obj);
    }
}
