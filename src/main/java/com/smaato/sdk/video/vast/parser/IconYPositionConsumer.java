/*
 * Callback that casts each accepted value to String and passes it to setYPosition on the captured
 * Icon.Builder; non-String values throw ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconYPositionConsumer implements Consumer {
    public final Icon.Builder builder;

    public IconYPositionConsumer(Icon.Builder builder) {
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        this.builder.setYPosition((String) obj);
    }
}
