/*
 * Adapts WrapperParser.consumeParseError to the Consumer interface; it differs from
 * WrapperErrorCollector only in which static method receives the exception.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class WrapperErrorConsumer implements Consumer<Exception> {
    public final List<ParseError> errors;

    public WrapperErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public final void accept(Exception exception) {
        WrapperParser.consumeParseError(errors, exception);
    }
}
