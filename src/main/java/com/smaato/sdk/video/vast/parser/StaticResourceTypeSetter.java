/*
 * Consumer that forwards each parsed CreativeType to setCreativeType on the StaticResource builder
 * given at construction, so an attribute reader can fill that builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceTypeSetter implements Consumer<StaticResource.CreativeType> {
    public final StaticResource.Builder builder;

    public StaticResourceTypeSetter(StaticResource.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(StaticResource.CreativeType creativeType) {
        builder.setCreativeType(creativeType);
    }
}
