package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Reports a failure, cast to Exception, to CompanionParser.onCompanionError along with the
 * captured list.
 */
public final class CompanionErrorConsumer implements Consumer {
    public final List list;

    public CompanionErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        CompanionParser.onCompanionError(this.list, (Exception) obj);
    }
}
