/*
 * Receives a finished ParseResult and hands it, along with the shared error and result lists, to
 * InLineParser.collectListResult, so that list items are gathered.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class InLineListResultConsumer implements NonNullConsumer<ParseResult> {
    public final List<ParseError> errors;
    public final List results;

    public InLineListResultConsumer(List<ParseError> errors, List results) {
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(ParseResult result) {
        InLineParser.collectListResult(errors, results, result);
    }
}
