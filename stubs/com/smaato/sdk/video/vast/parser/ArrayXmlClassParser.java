// Stand-in for the Smaato SDK's (not served) parser of a VAST element that holds a list of one element type: only
// the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class ArrayXmlClassParser<T> {
    static void collectResult(List results, List errors, ParseResult result) {
    }

    static void consumeParseError(ArrayXmlClassParser parser, List errors, Exception error) {
    }

    static void parseTag(ArrayXmlClassParser parser, RegistryXmlParser registryParser, List errors, List results, String tag) {
    }
}
