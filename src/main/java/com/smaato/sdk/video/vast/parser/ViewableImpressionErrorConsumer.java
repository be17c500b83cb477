package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Forwards a failure, cast to Exception, with the captured list to
 * ViewableImpressionParser.onViewableImpressionError.
 */
public final class ViewableImpressionErrorConsumer implements Consumer {
    public final List list;

    public ViewableImpressionErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ViewableImpressionParser.onViewableImpressionError(this.list, (Exception) obj);
    }
}
