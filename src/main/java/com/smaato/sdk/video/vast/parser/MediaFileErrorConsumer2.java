/*
 * Forwards each ParseError it receives to MediaFileParser.onParseError and keeps no state of its
 * own.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class MediaFileErrorConsumer2 implements Consumer<ParseError> {
    @Override
    public final void accept(ParseError e) {
        MediaFileParser.onParseError(e);
    }
}
