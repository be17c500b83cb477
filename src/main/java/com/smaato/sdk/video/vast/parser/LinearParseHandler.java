/*
 * Per-tag callback for linear parsing: each tag name goes to LinearParser.parseTag, along with the
 * XML parser, Linear builder and error list captured at construction, so child elements fill the
 * shared builder.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

import java.util.List;

public final class LinearParseHandler implements Consumer<String> {
    public final RegistryXmlParser parser;
    public final Linear.Builder builder;
    public final List<ParseError> errors;

    public LinearParseHandler(RegistryXmlParser parser, Linear.Builder builder, List<ParseError> errors) {
        this.parser = parser;
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(String tag) {
        LinearParser.parseTag(parser, builder, errors, tag);
    }
}
