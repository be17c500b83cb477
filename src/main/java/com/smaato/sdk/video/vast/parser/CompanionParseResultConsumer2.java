/*
 * NonNullConsumer adapter that forwards each accepted ParseResult to
 * CompanionParser.applyCompanionParseResult, passing both captured lists in the order they were
 * given to the constructor.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class CompanionParseResultConsumer2 implements NonNullConsumer {
    public final List list;
    public final List list2;

    public CompanionParseResultConsumer2(List list, List list2) {
        this.list = list;
        this.list2 = list2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        CompanionParser.applyCompanionParseResult(this.list, this.list2, (ParseResult) obj);
    }
}
