// Stand-in for the Smaato SDK's VAST element parser CompanionParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Companion;
import java.util.List;

final class CompanionParser {
    static void applyCompanionParseResult(List list1, List list2, ParseResult result) {
    }

    static void c(List list, Exception error) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void e(List list, Exception error) {
    }

    static void f(List list1, List list2, ParseResult result) {
    }

    static void j(Companion.Builder builder, List list, ParseResult result) {
    }

    static void onCompanionError(List list, Exception error) {
    }

    static void onCompanionReadError(List list, Exception error) {
    }

    static void onParseError(ParseError parseError) {
    }

    static void parseTag(RegistryXmlParser parser, List list1, List list2, List list3, List list4, Companion.Builder builder, List list5, String value) {
    }
}
