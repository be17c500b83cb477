/*
 * Adapts AdvertiserParser.addParseError to the Consumer interface, so each exception raised while
 * reading advertiser text is recorded in the error list given at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdvertiserErrorCollector implements Consumer<Exception> {
    public final List<ParseError> errors;

    public AdvertiserErrorCollector(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public final void accept(final Exception exception) {
        AdvertiserParser.addParseError(errors, exception);
    }
}
