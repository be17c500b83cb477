/*
 * Receives a finished ParseResult and passes it, along with the shared error and result lists, to
 * ArrayXmlClassParser.collectResult, so that nested results are gathered into one array.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class ArrayResultConsumer implements NonNullConsumer<ParseResult> {
    public final List<ParseError> errors;
    public final List results;

    public ArrayResultConsumer(List<ParseError> errors, List results) {
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(ParseResult result) {
        ArrayXmlClassParser.collectResult(errors, results, result);
    }
}
