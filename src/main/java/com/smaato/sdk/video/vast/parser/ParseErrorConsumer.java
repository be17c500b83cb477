/*
 * Stateless consumer that casts each accepted value to ParseError and passes it to
 * AdvertiserParser.ignoreParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ParseErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        AdvertiserParser.ignoreParseError((ParseError) obj);
    }
}
