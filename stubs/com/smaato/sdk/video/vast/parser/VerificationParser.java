// Stand-in for the Smaato SDK's VAST element parser VerificationParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;
import java.util.List;

final class VerificationParser {
    static void applyResult(Verification.Builder builder, List list, ParseResult result) {
    }

    static void collectParseError(List list, Exception error) {
    }

    static void collectResult(List list1, List list2, ParseResult result) {
    }

    static void f(Verification.Builder builder, List list, ParseResult result) {
    }

    static void g(List list1, List list2, ParseResult result) {
    }

    static void parseTag(RegistryXmlParser parser, List list1, List list2, Verification.Builder builder, String value) {
    }
}
