/*
 * Receives a finished ParseResult and hands it, along with the shared error and result lists, to
 * WrapperParser.collectResult, so that results from repeated elements are gathered into one list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class WrapperResultConsumer2 implements NonNullConsumer<ParseResult> {
    public final List<ParseError> errors;
    public final List results;

    public WrapperResultConsumer2(List<ParseError> errors, List results) {
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(ParseResult result) {
        WrapperParser.collectResult(errors, results, result);
    }
}
