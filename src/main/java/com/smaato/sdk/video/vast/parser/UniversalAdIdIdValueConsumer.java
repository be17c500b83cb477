/*
 * Callback that casts each accepted value to String and passes it to setIdValue on the captured
 * UniversalAdId.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdIdValueConsumer implements Consumer {
    public final UniversalAdId.Builder builder;

    public UniversalAdIdIdValueConsumer(UniversalAdId.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setIdValue((String) obj);
    }
}
