// Stand-in for the Smaato SDK's VAST element parser ExtensionParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;
import java.util.List;

final class ExtensionParser {
    static void applyResult(Extension.Builder builder, List list, ParseResult result) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void parseElement(RegistryXmlParser parser, Extension.Builder builder, List list, String value) {
    }
}
