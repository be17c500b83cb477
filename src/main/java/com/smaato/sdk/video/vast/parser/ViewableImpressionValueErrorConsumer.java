/*
 * Adapter that hands each accepted value, cast to Exception, to
 * ViewableImpressionParser.onViewableImpressionValueError together with the list supplied at
 * construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ViewableImpressionValueErrorConsumer implements Consumer {
    public final List list;

    public ViewableImpressionValueErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ViewableImpressionParser.onViewableImpressionValueError(this.list, (Exception) obj);
    }
}
