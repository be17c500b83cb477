/*
 * Per-tag callback for companion parsing: each child tag name is passed to
 * CompanionParser.parseTag, along with the XML parser, builder and every list captured here. The
 * fields hold references to the caller's lists and builder, so anything parseTag adds is visible
 * to whoever created this handler once parsing returns.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionHandler implements Consumer<String> {
    public final RegistryXmlParser parser;
    public final List<ParseError> errors;
    public final List results;
    public final List warnings;
    public final List extensions;
    public final Companion.Builder builder;
    public final List resources;

    public CompanionHandler(RegistryXmlParser parser, List<ParseError> errors,
                            List results, List warnings,
                            List extensions, Companion.Builder builder,
                            List resources) {
        this.parser = parser;
        this.errors = errors;
        this.results = results;
        this.warnings = warnings;
        this.extensions = extensions;
        this.builder = builder;
        this.resources = resources;
    }

    @Override
    public final void accept(String tag) {
        CompanionParser.parseTag(parser, errors, results, warnings, extensions, builder, resources, tag);
    }
}
