/*
 * Consumer that forwards each parsed Boolean to setFallbackOnNoAd on the Wrapper builder given at
 * construction, so an attribute reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperFallbackOnNoAdSetter implements Consumer<Boolean> {
    public final Wrapper.Builder builder;

    public WrapperFallbackOnNoAdSetter(Wrapper.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Boolean value) {
        builder.setFallbackOnNoAd(value);
    }
}
