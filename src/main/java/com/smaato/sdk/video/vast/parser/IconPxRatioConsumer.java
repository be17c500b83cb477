/*
 * Passes each received Float to setPxRatio on the Icon.Builder supplied at construction; it holds
 * no state beyond that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconPxRatioConsumer implements Consumer<Float> {

    public final Icon.Builder builder;

    public IconPxRatioConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Float text) {
        builder.setPxRatio(text);
    }
}
