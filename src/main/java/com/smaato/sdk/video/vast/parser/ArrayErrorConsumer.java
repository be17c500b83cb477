/*
 * Consumer that hands each exception, along with the array parser and error list captured at
 * construction, to ArrayXmlClassParser.consumeParseError, which decides how it is recorded.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ArrayErrorConsumer implements Consumer<Exception> {
    public final ArrayXmlClassParser<?> parser;
    public final List<ParseError> errors;

    public ArrayErrorConsumer(ArrayXmlClassParser<?> parser, List<ParseError> errors) {
        this.parser = parser;
        this.errors = errors;
    }

    @Override
    public final void accept(Exception exception) {
        ArrayXmlClassParser.consumeParseError(parser, errors, exception);
    }
}
