/*
 * Hands each received exception, with the error list captured at construction, to WrapperParser.i;
 * the consumer keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class WrapperErrorConsumer2 implements Consumer<Exception> {

    public final List<ParseError> errors;

    public WrapperErrorConsumer2(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception exception) {
        WrapperParser.i(errors, exception);
    }
}
