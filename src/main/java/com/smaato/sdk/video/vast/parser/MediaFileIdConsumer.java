/*
 * Callback that casts each accepted value to String and passes it to setId on the captured
 * MediaFile.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileIdConsumer implements Consumer {
    public final MediaFile.Builder builder;

    public MediaFileIdConsumer(MediaFile.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setId((String) obj);
    }
}
