// Stand-in for the Smaato SDK's VAST element parser JavaScriptResourceParser (not served; the SDK's parsers aren't in the tree):
// only the members its lambda shells call; it parses nothing.
package com.smaato.sdk.video.vast.parser;

import java.util.List;

final class JavaScriptResourceParser {
    static void onJavaScriptResourceError(List list, Exception error) {
    }
}
