/*
 * Adapter that hands each accepted value, cast to Exception, to AdParser.onAdError along with the
 * list given at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class AdErrorConsumer implements Consumer {
    public final List list;

    public AdErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        AdParser.onAdError(this.list, (Exception) obj);
    }
}
