/*
 * Stateless consumer that casts each accepted value to ParseError and passes it to
 * MediaFileParser.onParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class MediaFileErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        MediaFileParser.onParseError((ParseError) obj);
    }
}
