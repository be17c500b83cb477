/*
 * Hands each received exception, together with the error list held from construction, to
 * AdParametersParser.a; the list is the caller's own object, not a copy.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdParametersErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public AdParametersErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        AdParametersParser.a(errors, e);
    }
}
