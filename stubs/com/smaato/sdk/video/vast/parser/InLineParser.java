// Stand-in for the Smaato SDK's VAST element parser InLineParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;
import java.util.List;

final class InLineParser {
    static void applyFinalResult(InLine.Builder builder, List list, ParseResult result) {
    }

    static void applyInLineParseResult(List list1, List list2, ParseResult result) {
    }

    static void applyResult(InLine.Builder builder, List list, ParseResult result) {
    }

    static void c(List list, Exception error) {
    }

    static void collectErrorResult(List list1, List list2, ParseResult result) {
    }

    static void collectListResult(List list1, List list2, ParseResult result) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void d(List list, Exception error) {
    }

    static void l(List list, Exception error) {
    }

    static void m(List list1, List list2, ParseResult result) {
    }

    static void onParseError(List list, Exception error) {
    }
}
