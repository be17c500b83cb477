// Stand-in for the Smaato SDK's VAST element parser AdParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;
import java.util.List;

final class AdParser {
    static void applyAdParseResult(Ad.Builder builder, List list, ParseResult result) {
    }

    static void applyResult(Ad.Builder builder, List list, ParseResult result) {
    }

    static void onAdError(List list, Exception error) {
    }

    static void onAdParseError(ParseError parseError) {
    }

    static void parseAdElement(RegistryXmlParser parser, Ad.Builder builder, List list, String value) {
    }
}
