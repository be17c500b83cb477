/*
 * A NonNullConsumer that hands each ParseResult, with the raw icons list and the error list
 * captured at construction, to IconParser.e; both lists belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class IconParseResultConsumer implements NonNullConsumer<ParseResult> {

    public final List icons;
    public final List<ParseError> errors;

    public IconParseResultConsumer(List icons, List<ParseError> errors) {
        this.icons = icons;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        IconParser.e(icons, errors, result);
    }
}
