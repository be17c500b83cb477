/*
 * Adapter that hands each accepted value, cast to Exception, to
 * CompanionParser.onCompanionReadError together with the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class CompanionReadErrorConsumer implements Consumer {
    public final List list;

    public CompanionReadErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        CompanionParser.onCompanionReadError(this.list, (Exception) obj);
    }
}
