/*
 * Forwards each string it receives to setParameters on the AdParameters.Builder it was built with;
 * it keeps no other state and returns nothing.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersConsumer implements Consumer<String> {

    public final AdParameters.Builder builder;

    public AdParametersConsumer(AdParameters.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(String text) {
        builder.setParameters(text);
    }
}
