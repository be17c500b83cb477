/*
 * A NonNullConsumer that passes each ParseResult to VideoClicksParser.b, together with the
 * VideoClicks.Builder and the error list captured at construction; it keeps no other state, and
 * both references belong to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class VideoClicksBuilderConsumer implements NonNullConsumer<ParseResult> {

    public final VideoClicks.Builder builder;
    public final List<ParseError> errors;

    public VideoClicksBuilderConsumer(VideoClicks.Builder builder, List<ParseError> errors) {
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        VideoClicksParser.b(builder, errors, result);
    }
}
