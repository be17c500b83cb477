/*
 * Hands each received exception, with the error list held from construction, to MediaFileParser.c;
 * it keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class MediaFileErrorConsumer3 implements Consumer<Exception> {

    public final List<ParseError> errors;

    public MediaFileErrorConsumer3(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        MediaFileParser.c(errors, e);
    }
}
