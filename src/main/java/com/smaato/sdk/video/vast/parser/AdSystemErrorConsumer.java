/*
 * Routes each accepted value, cast to Exception, to AdSystemParser.onParseError along with the
 * list fixed at construction; any other type fails the cast.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdSystemErrorConsumer implements Consumer {
    public final List list;

    public AdSystemErrorConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        AdSystemParser.onParseError(this.list, (Exception) obj);
    }
}
