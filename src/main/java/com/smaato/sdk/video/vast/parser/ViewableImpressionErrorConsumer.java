package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Forwards a failure, cast to Exception, with the captured list to
 * ViewableImpressionParser.onViewableImpressionError, or to ViewableImpressionParser.onParseError
 * when made with parseError set.
 */
public final class ViewableImpressionErrorConsumer implements Consumer {
    public final List list;
    public final boolean parseError;

    public ViewableImpressionErrorConsumer(List list) {
        this(list, false);
    }

    public ViewableImpressionErrorConsumer(List list, boolean parseError) {
        this.list = list;
        this.parseError = parseError;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        if (this.parseError) {
            ViewableImpressionParser.onParseError(this.list, (Exception) obj);
            return;
        }
        ViewableImpressionParser.onViewableImpressionError(this.list, (Exception) obj);
    }
}
