/*
 * Consumer that passes each accepted value, cast to String, to setApiFramework on the
 * MediaFile.Builder given at construction, so every call acts on that one builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileApiFrameworkConsumer implements Consumer {
    public final MediaFile.Builder builder;

    public MediaFileApiFrameworkConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setApiFramework((String) obj);
    }
}
