/*
 * Adapter that hands each accepted value, cast to Exception, to LinearParser.onLinearError along
 * with the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class LinearErrorConsumer implements Consumer {
    public final List list;

    public LinearErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        LinearParser.onLinearError(this.list, (Exception) obj);
    }
}
