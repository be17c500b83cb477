package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Hands each ParseError to CompanionParser.onParseError; captures no state.
 */
public final class CompanionErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        CompanionParser.onParseError((ParseError) obj);
    }
}
