/*
 * Hands each received exception, with the error list captured at construction, to
 * CategoryParser.a; it keeps no state beyond that list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CategoryErrorConsumer implements Consumer<Exception> {

    public final List<ParseError> errors;

    public CategoryErrorConsumer(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(Exception e) {
        CategoryParser.a(errors, e);
    }
}
