// Stand-in for the Smaato SDK's VAST element parser TrackingParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class TrackingParser {
    static Object a(String value) {
        return null;
    }

    static void b(List list, Exception error) {
    }
}
