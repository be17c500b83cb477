/*
 * Receives a finished ParseResult and hands it, along with the shared error and result lists, to
 * VerificationParser.collectResult, so that results from repeated elements are gathered into one
 * list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class VerificationListResultConsumer implements NonNullConsumer<ParseResult> {
    public final List<ParseError> errors;
    public final List results;

    public VerificationListResultConsumer(List<ParseError> errors, List results) {
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(ParseResult result) {
        VerificationParser.collectResult(errors, results, result);
    }
}
