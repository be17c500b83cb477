/*
 * Receives the ParseResult for an extension and passes it, along with the Extension builder and
 * error list captured at construction, to ExtensionParser.applyResult to be applied.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;

import java.util.List;

public final class ExtensionResultConsumer implements NonNullConsumer<ParseResult> {
    public final Extension.Builder builder;
    public final List<ParseError> errors;

    public ExtensionResultConsumer(Extension.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(ParseResult extensionParseResult) {
        ExtensionParser.applyResult(builder, errors, extensionParseResult);
    }
}
