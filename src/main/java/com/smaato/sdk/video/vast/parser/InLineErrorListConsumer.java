/*
 * Hands each received exception, with the error list captured at construction, to InLineParser.l;
 * the consumer keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class InLineErrorListConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public InLineErrorListConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception exception) {
        InLineParser.l(errors, exception);
    }
}
