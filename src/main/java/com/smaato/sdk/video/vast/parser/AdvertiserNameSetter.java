/*
 * Consumer that forwards each string it receives to setName on the Advertiser builder given at
 * construction, so a text reader can fill that builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserNameSetter implements Consumer<String> {
    public final Advertiser.Builder builder;

    public AdvertiserNameSetter(final Advertiser.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(final String value) {
        builder.setName(value);
    }
}
