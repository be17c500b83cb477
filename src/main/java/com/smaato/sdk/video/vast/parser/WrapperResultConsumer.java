/*
 * Adapts WrapperParser.applyResult to the NonNullConsumer interface: each accepted value is cast
 * to ParseResult and handed over with the Wrapper.Builder and list captured at construction, so
 * calls share both.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperResultConsumer implements NonNullConsumer {
    public final Wrapper.Builder builder;
    public final List list;

    public WrapperResultConsumer(Wrapper.Builder builder, List list) {
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        WrapperParser.applyResult(this.builder, this.list, (ParseResult) obj);
    }
}
