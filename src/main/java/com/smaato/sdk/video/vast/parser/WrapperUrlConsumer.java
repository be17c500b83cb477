/*
 * Forwards each accepted value, cast to String, to the static WrapperParser.parseElement,
 * supplying the RegistryXmlParser, three lists and Wrapper.Builder captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperUrlConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List list;
    public final List secondList;
    public final Wrapper.Builder builder;
    public final List thirdList;

    public WrapperUrlConsumer(RegistryXmlParser parser, List list, List secondList, Wrapper.Builder builder, List thirdList) {
        this.parser = parser;
        this.list = list;
        this.secondList = secondList;
        this.builder = builder;
        this.thirdList = thirdList;
    }

    @Override
    public final void accept(Object obj) {
        // Arguments follow field declaration order with the builder fourth; the three lists are
        // raw List, so swapping any two would still compile.
        WrapperParser.parseElement(this.parser, this.list, this.secondList, this.builder, this.thirdList, (String) obj);
    }
}
