/*
 * Passes each received Float to setHeight on the MediaFile.Builder supplied at construction; it
 * holds no state beyond that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileHeightConsumer implements Consumer<Float> {

    public final MediaFile.Builder builder;

    public MediaFileHeightConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Float text) {
        builder.setHeight(text);
    }
}
