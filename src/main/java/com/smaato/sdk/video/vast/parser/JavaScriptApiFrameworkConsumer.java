/*
 * Callback that casts each accepted value to String and passes it to setApiFramework on the
 * captured JavaScriptResource.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptApiFrameworkConsumer implements Consumer {
    public final JavaScriptResource.Builder builder;

    public JavaScriptApiFrameworkConsumer(JavaScriptResource.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setApiFramework((String) obj);
    }
}
