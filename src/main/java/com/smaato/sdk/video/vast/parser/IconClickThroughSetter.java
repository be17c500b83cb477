/*
 * Consumer that forwards each received string to setIconClickThrough on the IconClicks builder
 * given at construction, so a text reader can fill the builder through a callback.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;

public final class IconClickThroughSetter implements Consumer<String> {
    public final IconClicks.Builder builder;

    public IconClickThroughSetter(IconClicks.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String iconClickThrough) {
        builder.setIconClickThrough(iconClickThrough);
    }
}
