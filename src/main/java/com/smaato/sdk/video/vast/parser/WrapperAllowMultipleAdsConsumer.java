/*
 * Consumer that passes each accepted value, cast to Boolean, to setAllowMultipleAds on the
 * Wrapper.Builder given at construction, so every call acts on that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperAllowMultipleAdsConsumer implements Consumer {
    public final Wrapper.Builder builder;

    public WrapperAllowMultipleAdsConsumer(Wrapper.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setAllowMultipleAds((Boolean) obj);
    }
}
