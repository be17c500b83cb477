/*
 * Consumer that forwards each received string to setVastAdTagUri on the Wrapper builder given at
 * construction, so a text reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperVastAdTagUriSetter implements Consumer<String> {
    public final Wrapper.Builder builder;

    public WrapperVastAdTagUriSetter(Wrapper.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String value) {
        builder.setVastAdTagUri(value);
    }
}
