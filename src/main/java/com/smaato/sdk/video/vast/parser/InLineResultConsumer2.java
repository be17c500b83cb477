/*
 * Receives a ParseResult and passes it, along with the InLine builder and error list, to
 * InLineParser.applyResult; it differs from InLineFinalResultConsumer only in calling applyResult
 * instead of applyFinalResult.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineResultConsumer2 implements NonNullConsumer<ParseResult> {
    public final InLine.Builder builder;
    public final List<ParseError> errors;

    public InLineResultConsumer2(InLine.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(ParseResult result) {
        InLineParser.applyResult(builder, errors, result);
    }
}
