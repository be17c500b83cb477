/*
 * Callback that casts each accepted value to Integer and passes it to setMinBitrate on the
 * captured MediaFile.Builder; other types throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileMinBitrateConsumer implements Consumer {
    public final MediaFile.Builder builder;

    public MediaFileMinBitrateConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setMinBitrate((Integer) obj);
    }
}
