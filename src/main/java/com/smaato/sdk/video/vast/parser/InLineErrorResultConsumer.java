/*
 * Receives a finished ParseResult and hands it, along with the shared error and result lists, to
 * InLineParser.collectErrorResult to be gathered for the in-line element.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class InLineErrorResultConsumer implements NonNullConsumer<ParseResult> {
    public final List<ParseError> errors;
    public final List results;

    public InLineErrorResultConsumer(List<ParseError> errors, List results) {
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(ParseResult result) {
        InLineParser.collectErrorResult(errors, results, result);
    }
}
