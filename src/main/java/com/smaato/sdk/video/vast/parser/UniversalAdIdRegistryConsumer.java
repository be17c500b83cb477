/*
 * Callback that casts each accepted value to String and passes it to setIdRegistry on the captured
 * UniversalAdId.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdRegistryConsumer implements Consumer {
    public final UniversalAdId.Builder builder;

    public UniversalAdIdRegistryConsumer(UniversalAdId.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setIdRegistry((String) obj);
    }
}
