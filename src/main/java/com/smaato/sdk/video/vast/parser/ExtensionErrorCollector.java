/*
 * Adapts ExtensionParser.collectParseError to the Consumer interface, so each exception raised
 * while parsing an extension is handed over together with the shared error list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ExtensionErrorCollector implements Consumer<Exception> {
    public final List<ParseError> errors;

    public ExtensionErrorCollector(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public final void accept(Exception exception) {
        ExtensionParser.collectParseError(errors, exception);
    }
}
