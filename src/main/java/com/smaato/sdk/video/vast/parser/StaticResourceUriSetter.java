/*
 * Consumer that forwards each received string to setUri on the StaticResource builder given at
 * construction, so a text reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceUriSetter implements Consumer<String> {
    public final StaticResource.Builder builder;

    public StaticResourceUriSetter(StaticResource.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String uri) {
        builder.setUri(uri);
    }
}
