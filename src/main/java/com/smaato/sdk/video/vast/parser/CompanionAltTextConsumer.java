/*
 * Callback that casts each accepted value to String and passes it to setAltText on the
 * Companion.Builder captured at construction; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionAltTextConsumer implements Consumer {
    public final Companion.Builder builder;

    public CompanionAltTextConsumer(Companion.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setAltText((String) obj);
    }
}
