/*
 * Forwards each received string to setApiFramework on the Icon.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconApiFrameworkConsumer implements Consumer<String> {

    public final Icon.Builder builder;

    public IconApiFrameworkConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setApiFramework(text);
    }
}
