/*
 * Callback that casts each accepted value to String and passes it to setId on the
 * ViewableImpression.Builder captured at construction; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.ViewableImpression;

public final class ViewableImpressionIdConsumer implements Consumer {
    public final ViewableImpression.Builder builder;

    public ViewableImpressionIdConsumer(ViewableImpression.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setId((String) obj);
    }
}
