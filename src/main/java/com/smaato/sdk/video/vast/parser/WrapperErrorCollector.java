/*
 * Adapts WrapperParser.collectParseError to the Consumer interface, so each exception raised while
 * parsing a wrapper is handed over together with the shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class WrapperErrorCollector implements Consumer<Exception> {
    public final List<ParseError> errors;

    public WrapperErrorCollector(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public final void accept(Exception exception) {
        WrapperParser.collectParseError(errors, exception);
    }
}
