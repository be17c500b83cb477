// Stand-in for the Smaato SDK's VAST element parser WrapperParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Wrapper;
import java.util.List;

final class WrapperParser {
    static void applyResult(Wrapper.Builder builder, List list, ParseResult result) {
    }

    static void b(Wrapper.Builder builder, List list, ParseResult result) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void collectResult(List list1, List list2, ParseResult result) {
    }

    static void consumeParseError(List list, Exception error) {
    }

    static void e(Wrapper.Builder builder, List list, ParseResult result) {
    }

    static void h(List list, Exception error) {
    }

    static void i(List list, Exception error) {
    }

    static void parseElement(RegistryXmlParser parser, List list1, List list2, Wrapper.Builder builder, List list3, String value) {
    }
}
