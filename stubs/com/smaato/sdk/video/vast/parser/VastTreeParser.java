// Stand-in for the Smaato SDK's VAST element parser VastTreeParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class VastTreeParser {
    static void addValue(List list, String value) {
    }

    static void applyResult(List list1, List list2, ParseResult result) {
    }

    static void onParseError(List list, Exception error) {
    }

    static void parseElement(RegistryXmlParser parser, List list1, List list2, List list3, String value) {
    }

    static void reportError(List list, Exception error) {
    }
}
