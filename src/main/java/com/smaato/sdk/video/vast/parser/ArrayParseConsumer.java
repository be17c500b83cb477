/*
 * Per-tag callback for array parsing: each tag name it receives is passed to
 * ArrayXmlClassParser.parseTag, along with the array parser, XML parser, error list and result
 * list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.List;

public final class ArrayParseConsumer implements Consumer<String> {
    public final ArrayXmlClassParser<?> parser;
    public final RegistryXmlParser xmlParser;
    public final List<ParseError> errors;
    /**
     * This is a raw List, so it accepts whatever element type parseTag adds to it.
     */
    public final List results;

    public ArrayParseConsumer(ArrayXmlClassParser<?> parser, RegistryXmlParser xmlParser, List<ParseError> errors,
                              List results) {
        this.parser = parser;
        this.xmlParser = xmlParser;
        this.errors = errors;
        this.results = results;
    }

    @Override
    public final void accept(String tag) {
        ArrayXmlClassParser.parseTag(parser, xmlParser, errors, results, tag);
    }
}
