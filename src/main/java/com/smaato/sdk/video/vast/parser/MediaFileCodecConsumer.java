/*
 * Forwards each received string to setCodec on the MediaFile.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileCodecConsumer implements Consumer<String> {

    public final MediaFile.Builder builder;

    public MediaFileCodecConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setCodec(text);
    }
}
