// Stand-in for the Smaato SDK's VAST element parser LinearParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Linear;
import java.util.List;

final class LinearParser {
    static void applyResult(Linear.Builder builder, List list, ParseResult result) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void mergeResult(Linear.Builder builder, List list, ParseResult result) {
    }

    static void onLinearError(List list, Exception error) {
    }

    static void parseTag(RegistryXmlParser parser, Linear.Builder builder, List list, String value) {
    }

    static void storeResult(Linear.Builder builder, List list, ParseResult result) {
    }

    static void takeResult(Linear.Builder builder, List list, ParseResult result) {
    }

    static void useResult(Linear.Builder builder, List list, ParseResult result) {
    }
}
