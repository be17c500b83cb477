/*
 * Collector that appends each accepted value, cast to StaticResource, to the end of the list given
 * at construction, so that list grows in arrival order.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

public final class StaticResourceListConsumer implements Consumer {
    public final List list;

    public StaticResourceListConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.list.add((StaticResource) obj);
    }
}
