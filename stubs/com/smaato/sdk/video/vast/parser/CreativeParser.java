// Stand-in for the Smaato SDK's VAST element parser CreativeParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Creative;
import java.util.List;

final class CreativeParser {
    static void applyResult(Creative.Builder builder, List list, ParseResult result) {
    }

    static void mergeResult(Creative.Builder builder, List list, ParseResult result) {
    }

    static void onParseError(List list, Exception error) {
    }

    static void parseCreativeElement(RegistryXmlParser parser, Creative.Builder builder, List list, String value) {
    }

    static void storeResult(Creative.Builder builder, List list, ParseResult result) {
    }
}
