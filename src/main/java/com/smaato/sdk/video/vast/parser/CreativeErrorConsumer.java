/*
 * Routes each accepted value, cast to Exception, to CreativeParser.onParseError along with the
 * list fixed at construction; any other type fails the cast.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CreativeErrorConsumer implements Consumer {
    public final List list;

    public CreativeErrorConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        CreativeParser.onParseError(this.list, (Exception) obj);
    }
}
