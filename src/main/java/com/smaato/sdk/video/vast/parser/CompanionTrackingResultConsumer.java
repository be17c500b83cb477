/*
 * A NonNullConsumer that passes each ParseResult to CompanionParser.j, along with the
 * Companion.Builder and the error list captured at construction; it holds no other state, and both
 * references belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionTrackingResultConsumer implements NonNullConsumer<ParseResult> {

    public final Companion.Builder builder;
    public final List<ParseError> errors;

    public CompanionTrackingResultConsumer(Companion.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        CompanionParser.j(builder, errors, result);
    }
}
