/*
 * Collector that appends each accepted value, cast to String, to the end of the list given at
 * construction, in arrival order.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class StringListConsumer implements Consumer {
    public final List list;

    public StringListConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.list.add((String) obj);
    }
}
