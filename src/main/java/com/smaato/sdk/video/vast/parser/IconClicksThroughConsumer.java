/*
 * Per-tag callback for icon click parsing: each tag name goes to IconClicksParser.parseTag, along
 * with the XML parser, IconClicks builder, error list and result list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;

import java.util.List;

public final class IconClicksThroughConsumer implements Consumer<String> {
    public final RegistryXmlParser parser;
    public final IconClicks.Builder builder;
    public final List<ParseError> errorList;
    /**
     * This is a raw List, so its contents are whatever parseTag adds to it.
     */
    public final List resultList;

    public IconClicksThroughConsumer(RegistryXmlParser parser, IconClicks.Builder builder, List<ParseError> errorList,
                                     List resultList) {
        this.parser = parser;
        this.builder = builder;
        this.errorList = errorList;
        this.resultList = resultList;
    }

    @Override
    public final void accept(String tag) {
        IconClicksParser.parseTag(parser, builder, errorList, resultList, tag);
    }
}
