/*
 * Consumer that passes each accepted value, cast to String, to setVersion on the VastTree.Builder
 * given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastTree;

public final class VastTreeVersionConsumer implements Consumer {
    public final VastTree.Builder builder;

    public VastTreeVersionConsumer(VastTree.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setVersion((String) obj);
    }
}
