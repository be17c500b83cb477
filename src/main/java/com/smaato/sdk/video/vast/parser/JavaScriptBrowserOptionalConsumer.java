/*
 * Callback that casts each accepted value to String and passes it to setBrowserOptional on the
 * captured JavaScriptResource.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptBrowserOptionalConsumer implements Consumer {
    public final JavaScriptResource.Builder builder;

    public JavaScriptBrowserOptionalConsumer(JavaScriptResource.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setBrowserOptional((String) obj);
    }
}
