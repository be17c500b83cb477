/*
 * Routes each accepted value, cast to Exception, to InLineParser.onParseError with the list fixed
 * at construction; other types fail the cast.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class InLineErrorConsumer implements Consumer {
    public final List list;

    public InLineErrorConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        InLineParser.onParseError(this.list, (Exception) obj);
    }
}
