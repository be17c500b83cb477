// Stand-in for the Smaato SDK's VAST element parser MediaFileParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class MediaFileParser {
    static void c(List list, Exception error) {
    }

    static void onParseError(ParseError parseError) {
    }

    static Object parseDuration(String value) {
        return null;
    }
}
