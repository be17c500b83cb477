// Stand-in for the Smaato SDK's VAST element parser IconParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Icon;
import java.util.List;

final class IconParser {
    static void applyIconParseResult(Icon.Builder builder, List list, ParseResult result) {
    }

    static void e(List list1, List list2, ParseResult result) {
    }

    static void onIconElementError(List list, Exception error) {
    }

    static void onIconError(List list, Exception error) {
    }

    static void onIconReadError(List list, Exception error) {
    }

    static void onIconValueError(List list, Exception error) {
    }

    static void parseIconElement(RegistryXmlParser parser, List list1, List list2, List list3, List list4, List list5, Icon.Builder builder, String value) {
    }
}
