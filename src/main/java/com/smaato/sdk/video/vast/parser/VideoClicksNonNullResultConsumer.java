/*
 * A NonNullConsumer that hands each ParseResult, with the raw clicks list and the error list
 * captured at construction, to VideoClicksParser.e; both lists belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class VideoClicksNonNullResultConsumer implements NonNullConsumer<ParseResult> {

    public final List clicks;
    public final List<ParseError> errors;

    public VideoClicksNonNullResultConsumer(List clicks, List<ParseError> errors) {
        this.clicks = clicks;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        VideoClicksParser.e(clicks, errors, result);
    }
}
