/*
 * A plain Consumer, not a NonNullConsumer, that passes each ParseResult, with the raw
 * verifications list and the error list captured at construction, to VerificationParser.g; both
 * lists belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VerificationMergeResultConsumer implements Consumer<ParseResult> {

    public final List verifications;
    public final List<ParseError> errors;

    public VerificationMergeResultConsumer(List verifications, List<ParseError> errors) {
        this.verifications = verifications;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        VerificationParser.g(verifications, errors, result);
    }
}
