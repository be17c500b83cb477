/*
 * Adapter that casts each accepted value to String and calls IconParser.parseIconElement with a
 * RegistryXmlParser, five lists and an Icon.Builder, all captured at construction and held by
 * reference.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

import java.util.List;

public final class IconParserStringConsumer implements Consumer {
    public final RegistryXmlParser registryXmlParser;
    public final List list;
    public final List list2;
    public final List list3;
    public final List list4;
    public final List list5;
    public final Icon.Builder builder;

    public IconParserStringConsumer(RegistryXmlParser registryXmlParser, List list, List list2, List list3, List list4, List list5, Icon.Builder builder) {
        this.registryXmlParser = registryXmlParser;
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.builder = builder;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Arguments follow the constructor's order: parser, list through list5, then the builder,
        // with the accepted String last; reordering the fields here would hand each list to a
        // different parameter of parseIconElement.
        IconParser.parseIconElement(this.registryXmlParser, this.list, this.list2, this.list3, this.list4, this.list5, this.builder, (String) obj);
    }
}
