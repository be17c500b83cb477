/*
 * A NonNullConsumer that passes each ParseResult to VerificationParser.f, together with the
 * Verification.Builder and the error list captured at construction; it keeps no other state, and
 * both references belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public final class VerificationParseResultConsumer implements NonNullConsumer<ParseResult> {

    public final Verification.Builder builder;
    public final List<ParseError> errors;

    public VerificationParseResultConsumer(Verification.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        VerificationParser.f(builder, errors, result);
    }
}
