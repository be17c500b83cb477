/*
 * Forwards each accepted value, cast to String, to the static VastTreeParser.parseElement,
 * supplying the RegistryXmlParser and three lists captured at construction as its leading
 * arguments.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class VastTreeUrlConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List list;
    public final List secondList;
    public final List thirdList;

    public VastTreeUrlConsumer(RegistryXmlParser parser, List list, List secondList, List thirdList) {
        this.parser = parser;
        this.list = list;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Override
    public final void accept(Object obj) {
        // All three lists are raw List, so the compiler cannot catch a reordering; they must reach
        // parseElement in this declared order.
        VastTreeParser.parseElement(this.parser, this.list, this.secondList, this.thirdList, (String) obj);
    }
}
