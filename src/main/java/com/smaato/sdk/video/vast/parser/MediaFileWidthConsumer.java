/*
 * Passes each received Float to setWidth on the MediaFile.Builder supplied at construction; it
 * holds no state beyond that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileWidthConsumer implements Consumer<Float> {

    public final MediaFile.Builder builder;

    public MediaFileWidthConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Float text) {
        builder.setWidth(text);
    }
}
