/*
 * Receives a ParseResult and passes it, along with the InLine builder and error list captured at
 * construction, to InLineParser.applyFinalResult, so the result can reach the builder being
 * assembled.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineFinalResultConsumer implements NonNullConsumer<ParseResult> {
    public final InLine.Builder builder;
    public final List<ParseError> errors;

    public InLineFinalResultConsumer(final InLine.Builder builder, final List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(final ParseResult parseResult) {
        InLineParser.applyFinalResult(builder, errors, parseResult);
    }
}
