/*
 * Stateless adapter that casts each accepted value to ParseError and passes it to
 * AdParser.onAdParseError.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AdParseErrorConsumer implements Consumer {
    public AdParseErrorConsumer() {
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        AdParser.onAdParseError((ParseError) obj);
    }
}
