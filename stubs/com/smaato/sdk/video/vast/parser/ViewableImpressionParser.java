// Stand-in for the Smaato SDK's VAST element parser ViewableImpressionParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class ViewableImpressionParser {
    static void onParseError(List list, Exception error) {
    }

    static void onViewableImpressionError(List list, Exception error) {
    }

    static void onViewableImpressionReadError(List list, Exception error) {
    }

    static void onViewableImpressionValueError(List list, Exception error) {
    }
}
