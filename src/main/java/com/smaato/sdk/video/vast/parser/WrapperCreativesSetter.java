/*
 * Consumer that forwards each parsed List to setCreatives on the Wrapper builder given at
 * construction, so a list parser can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperCreativesSetter implements Consumer<List> {
    public final Wrapper.Builder builder;

    public WrapperCreativesSetter(Wrapper.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(List value) {
        builder.setCreatives(value);
    }
}
