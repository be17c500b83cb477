/*
 * Callback that casts each accepted value to Integer and passes it to setSequence on the captured
 * Ad.Builder; other types throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdSequenceConsumer implements Consumer {
    public final Ad.Builder builder;

    public AdSequenceConsumer(Ad.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setSequence((Integer) obj);
    }
}
