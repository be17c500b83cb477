/*
 * Callback that casts each accepted value to Boolean and passes it to setConditionalAd on the
 * captured Ad.Builder; a non-Boolean value throws ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdConditionalConsumer implements Consumer {
    public final Ad.Builder builder;

    public AdConditionalConsumer(Ad.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setConditionalAd((Boolean) obj);
    }
}
