/*
 * Hands each received exception, with the error list held from construction, to CompanionParser.c;
 * it keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionFailureConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public CompanionFailureConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        CompanionParser.c(errors, e);
    }
}
