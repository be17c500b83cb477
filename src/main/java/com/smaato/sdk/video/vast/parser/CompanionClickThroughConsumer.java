/*
 * Forwards each received string to setCompanionClickThrough on the Companion.Builder supplied at
 * construction, so the value ends up on the caller's builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionClickThroughConsumer implements Consumer<String> {

    public final Companion.Builder builder;

    public CompanionClickThroughConsumer(Companion.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setCompanionClickThrough(text);
    }
}
