/*
 * Appends each ParseError it receives to the end of the list given at construction, keeping
 * arrival order and duplicates; an unmodifiable list makes accept throw.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ParseErrorCollector implements Consumer<ParseError> {

    public final List<ParseError> errors;

    public ParseErrorCollector(List<ParseError> errors) {
        this.errors = errors;
    }

    @Override
    public void accept(ParseError error) {
        errors.add(error);
    }
}
