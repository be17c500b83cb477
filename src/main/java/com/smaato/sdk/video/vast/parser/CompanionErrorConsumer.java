package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

/**
 * Reports a failure, cast to Exception, to CompanionParser.onCompanionError along with the
 * captured list. Made without a list, it hands each ParseError to CompanionParser.onParseError.
 */
public final class CompanionErrorConsumer implements Consumer {
    public final List list;

    public CompanionErrorConsumer() {
        this.list = null;
    }

    public CompanionErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        if (this.list == null) {
            CompanionParser.onParseError((ParseError) obj);
            return;
        }
        CompanionParser.onCompanionError(this.list, (Exception) obj);
    }
}
