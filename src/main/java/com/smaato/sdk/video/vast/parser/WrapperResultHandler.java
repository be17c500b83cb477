/*
 * Receives a ParseResult for a wrapper child and passes it, along with the Wrapper builder and
 * error list captured at construction, to WrapperParser.applyResult, so the result can reach the
 * builder being assembled.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperResultHandler implements NonNullConsumer<ParseResult> {
    public final Wrapper.Builder builder;
    public final List<ParseError> errors;

    public WrapperResultHandler(Wrapper.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(ParseResult wrapperParseResult) {
        WrapperParser.applyResult(builder, errors, wrapperParseResult);
    }
}
