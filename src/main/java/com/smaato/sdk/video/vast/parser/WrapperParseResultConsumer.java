/*
 * A NonNullConsumer that passes each ParseResult to WrapperParser.b, together with the
 * Wrapper.Builder and the error list captured at construction; it keeps no other state, and both
 * references belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperParseResultConsumer implements NonNullConsumer<ParseResult> {

    public final Wrapper.Builder builder;
    public final List<ParseError> errors;

    public WrapperParseResultConsumer(Wrapper.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        WrapperParser.b(builder, errors, result);
    }
}
