/*
 * Adapter that casts each accepted value to String and calls CreativeParser.parseCreativeElement
 * with the RegistryXmlParser, Creative.Builder and list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

import java.util.List;

public final class CreativeRegistryConsumer implements Consumer {
    public final RegistryXmlParser registryXmlParser;
    public final Creative.Builder builder;
    public final List list;

    public CreativeRegistryConsumer(RegistryXmlParser registryXmlParser, Creative.Builder builder, List list) {
        this.registryXmlParser = registryXmlParser;
        this.builder = builder;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Arguments go in constructor order with the accepted String last; the builder and list
        // are shared by reference, so any change the parser makes to them reaches the creator.
        CreativeParser.parseCreativeElement(this.registryXmlParser, this.builder, this.list, (String) obj);
    }
}
