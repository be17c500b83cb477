/*
 * Passes each received url string to VideoClicksParser.d, together with the RegistryXmlParser, the
 * VideoClicks.Builder and three raw lists captured at construction; it holds no state beyond these
 * five references, all owned by the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.List;

public final class VideoClicksStringConsumer implements Consumer<String> {

    public final RegistryXmlParser registryParser;
    public final VideoClicks.Builder builder;
    public final List clicks;
    public final List clickTrackings;
    public final List customClicks;

    public VideoClicksStringConsumer(RegistryXmlParser registryParser, VideoClicks.Builder builder, List clicks, List clickTrackings, List customClicks) {
        this.registryParser = registryParser;
        this.builder = builder;
        this.clicks = clicks;
        this.clickTrackings = clickTrackings;
        this.customClicks = customClicks;
    }

    @Override
    public void accept(String url) {
        // The url goes last, after the parser, the builder and the lists in field order (clicks,
        // clickTrackings, customClicks); the parameters of d must line up with this order.
        VideoClicksParser.d(registryParser, builder, clicks, clickTrackings, customClicks, url);
    }
}
