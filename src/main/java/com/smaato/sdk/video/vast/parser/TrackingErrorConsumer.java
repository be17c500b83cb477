/*
 * Hands each received exception, with the error list captured at construction, to
 * TrackingParser.b; the consumer keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class TrackingErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public TrackingErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception exception) {
        TrackingParser.b(errors, exception);
    }
}
