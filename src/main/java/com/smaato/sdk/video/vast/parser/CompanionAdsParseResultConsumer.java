/*
 * A NonNullConsumer that passes each ParseResult it receives to CompanionAdsParser.b, along with
 * the raw companions list and the error list it holds; both lists are the caller's objects.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.List;

public final class CompanionAdsParseResultConsumer implements NonNullConsumer<ParseResult> {

    public final List companions;
    public final List<ParseError> errors;

    public CompanionAdsParseResultConsumer(List companions, List<ParseError> errors) {
        this.companions = companions;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult result) {
        CompanionAdsParser.b(companions, errors, result);
    }
}
