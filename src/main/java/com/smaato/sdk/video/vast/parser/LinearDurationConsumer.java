/*
 * Callback that casts each accepted value to String and passes it to setDuration on the captured
 * Linear.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearDurationConsumer implements Consumer {
    public final Linear.Builder builder;

    public LinearDurationConsumer(Linear.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setDuration((String) obj);
    }
}
