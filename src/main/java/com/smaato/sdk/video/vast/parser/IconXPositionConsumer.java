/*
 * Forwards each received string to setXPosition on the Icon.Builder given at construction; the
 * consumer holds only that builder reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconXPositionConsumer implements Consumer<String> {

    public final Icon.Builder builder;

    public IconXPositionConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setXPosition(text);
    }
}
