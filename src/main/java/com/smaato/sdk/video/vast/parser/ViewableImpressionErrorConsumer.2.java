package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Hands each accepted Exception to ViewableImpressionParser.onParseError along with the list
 * captured at construction.
 */
public final class ViewableImpressionErrorConsumer implements Consumer {
    public final List list;

    public ViewableImpressionErrorConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        ViewableImpressionParser.onParseError(this.list, (Exception) obj);
    }
}
