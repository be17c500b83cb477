/*
 * Adapter that casts each accepted value to String and calls AdParser.parseAdElement with the
 * captured RegistryXmlParser, Ad.Builder and list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

import java.util.List;

public final class AdRegistryUrlConsumer implements Consumer {
    public final RegistryXmlParser registryXmlParser;
    public final Ad.Builder builder;
    public final List list;

    public AdRegistryUrlConsumer(RegistryXmlParser registryXmlParser, Ad.Builder builder, List list) {
        this.registryXmlParser = registryXmlParser;
        this.builder = builder;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The parser, builder and list are held by reference, so any change parseAdElement makes
        // to them is seen by whoever created this consumer.
        AdParser.parseAdElement(this.registryXmlParser, this.builder, this.list, (String) obj);
    }
}
