/*
 * A NonNullConsumer that passes each ParseResult, with the raw inLines list and the error list
 * captured at construction, to InLineParser.m; both lists belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class InLineParseResultConsumer implements NonNullConsumer<ParseResult> {

    public final List inLines;
    public final List<ParseError> errors;

    public InLineParseResultConsumer(List inLines, List<ParseError> errors) {
        this.inLines = inLines;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        InLineParser.m(inLines, errors, result);
    }
}
