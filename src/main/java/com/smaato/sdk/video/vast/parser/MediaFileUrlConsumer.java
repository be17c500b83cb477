/*
 * Forwards each received string to setUrl on the MediaFile.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileUrlConsumer implements Consumer<String> {

    public final MediaFile.Builder builder;

    public MediaFileUrlConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setUrl(text);
    }
}
