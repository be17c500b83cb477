/*
 * Forwards each accepted value, cast to String, to the static ExtensionParser.parseElement,
 * supplying the RegistryXmlParser, Extension.Builder and list captured at construction as its
 * leading arguments; all calls therefore share that parser, builder and list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;

import java.util.List;

public final class ExtensionUrlConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final Extension.Builder builder;
    public final List list;

    public ExtensionUrlConsumer(RegistryXmlParser parser, Extension.Builder builder, List list) {
        this.parser = parser;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        ExtensionParser.parseElement(this.parser, this.builder, this.list, (String) obj);
    }
}
