/*
 * Adapts VastTreeParser.applyResult to the NonNullConsumer interface: each accepted value is cast
 * to ParseResult and handed over with the two lists captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class VastTreeResultConsumer implements NonNullConsumer {
    public final List list;
    public final List secondList;

    public VastTreeResultConsumer(List list, List secondList) {
        this.list = list;
        this.secondList = secondList;
    }

    @Override
    public final void accept(Object obj) {
        // Both fields are raw List, so swapping list and secondList here would still compile; the
        // order must match applyResult's parameters.
        VastTreeParser.applyResult(this.list, this.secondList, (ParseResult) obj);
    }
}
