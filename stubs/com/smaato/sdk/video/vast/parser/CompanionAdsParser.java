// Stand-in for the Smaato SDK's VAST element parser CompanionAdsParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class CompanionAdsParser {
    static void b(List list1, List list2, ParseResult result) {
    }

    static Object convertCompanionAdsValue(String value) {
        return null;
    }

    static void d(RegistryXmlParser parser, List list1, List list2, String value) {
    }

    static void onCompanionAdsError(List list, Exception error) {
    }
}
