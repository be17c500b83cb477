/*
 * Callback that casts each accepted value to String and passes it to setAdType on the captured
 * Ad.Builder; a null value passes through the cast.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdTypeConsumer implements Consumer {
    public final Ad.Builder builder;

    public AdTypeConsumer(Ad.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setAdType((String) obj);
    }
}
