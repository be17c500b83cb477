/*
 * Passes each received Float to setHeight on the Icon.Builder supplied at construction; it holds
 * no state beyond that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconHeightConsumer implements Consumer<Float> {

    public final Icon.Builder builder;

    public IconHeightConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Float text) {
        builder.setHeight(text);
    }
}
