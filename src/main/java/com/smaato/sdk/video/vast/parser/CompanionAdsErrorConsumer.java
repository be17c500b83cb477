/*
 * Adapter that hands each accepted value, cast to Exception, to
 * CompanionAdsParser.onCompanionAdsError together with the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionAdsErrorConsumer implements Consumer {
    public final List list;

    public CompanionAdsErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        CompanionAdsParser.onCompanionAdsError(this.list, (Exception) obj);
    }
}
