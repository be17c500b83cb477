/*
 * Passes each received Boolean unchanged to setXmlEncoded on the AdParameters.Builder supplied at
 * construction, so the setting is applied to the caller's builder directly.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersXmlEncodedConsumer implements Consumer<Boolean> {

    public final AdParameters.Builder builder;

    public AdParametersXmlEncodedConsumer(AdParameters.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(Boolean text) {
        builder.setXmlEncoded(text);
    }
}
