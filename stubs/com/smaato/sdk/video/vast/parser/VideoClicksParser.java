// Stand-in for the Smaato SDK's VAST element parser VideoClicksParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.VideoClicks;
import java.util.List;

final class VideoClicksParser {
    static void b(VideoClicks.Builder builder, List list, ParseResult result) {
    }

    static void c(List list1, List list2, ParseResult result) {
    }

    static void d(RegistryXmlParser parser, VideoClicks.Builder builder, List list1, List list2, List list3, String value) {
    }

    static void e(List list1, List list2, ParseResult result) {
    }

    static void onVideoClicksError(List list, Exception error) {
    }
}
