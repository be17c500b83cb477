/*
 * Receives a resource ParseResult and passes it, along with the Verification builder and error
 * list captured at construction, to VerificationParser.applyResult; unlike the NonNullConsumer
 * classes nearby, it implements the plain Consumer interface.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class VerificationResultConsumer implements Consumer<ParseResult> {
    public final Verification.Builder builder;
    public final List<ParseError> errors;

    public VerificationResultConsumer(Verification.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(ParseResult resourceParseResult) {
        VerificationParser.applyResult(builder, errors, resourceParseResult);
    }
}
