/*
 * Adapter that hands each accepted value, cast to Exception, to
 * VideoClicksParser.onVideoClicksError together with the list supplied at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VideoClicksErrorConsumer implements Consumer {
    public final List list;

    public VideoClicksErrorConsumer(List list) {
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        VideoClicksParser.onVideoClicksError(this.list, (Exception) obj);
    }
}
