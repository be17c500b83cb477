// Stand-in for the Smaato SDK's VAST element parser IconClicksParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.IconClicks;
import java.util.List;

final class IconClicksParser {
    static void collectParseError(List list, Exception error) {
    }

    static void consumeParseError(List list, Exception error) {
    }

    static void parseTag(RegistryXmlParser parser, IconClicks.Builder builder, List list1, List list2, String value) {
    }
}
