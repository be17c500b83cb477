/*
 * Passes each received CompanionAds.Required value to setRequired on the CompanionAds.Builder
 * given at construction; this consumer holds no state beyond that builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.CompanionAds;

public final class CompanionAdsRequiredConsumer implements Consumer<CompanionAds.Required> {

    public final CompanionAds.Builder builder;

    public CompanionAdsRequiredConsumer(CompanionAds.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void accept(CompanionAds.Required required) {
        builder.setRequired(required);
    }
}
