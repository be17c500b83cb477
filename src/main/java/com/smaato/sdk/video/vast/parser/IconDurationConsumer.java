/*
 * Consumer that passes each accepted value, cast to String, to setDuration on the Icon.Builder
 * given at construction, so each call acts on that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconDurationConsumer implements Consumer {
    public final Icon.Builder builder;

    public IconDurationConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        this.builder.setDuration((String) obj);
    }
}
