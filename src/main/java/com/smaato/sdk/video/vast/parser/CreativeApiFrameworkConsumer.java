/*
 * Callback that casts each accepted value to String and passes it to setApiFramework on the
 * captured Creative.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeApiFrameworkConsumer implements Consumer {
    public final Creative.Builder builder;

    public CreativeApiFrameworkConsumer(Creative.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setApiFramework((String) obj);
    }
}
