/*
 * Consumer that forwards each received string to setMediaType on the MediaFile builder given at
 * construction, so an attribute reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileTypeSetter implements Consumer<String> {
    public final MediaFile.Builder builder;

    public MediaFileTypeSetter(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String value) {
        builder.setMediaType(value);
    }
}
