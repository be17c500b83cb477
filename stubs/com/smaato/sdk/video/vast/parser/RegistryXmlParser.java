// Stand-in for the Smaato SDK's (not served) VAST XML reader with its registry of element parsers: only the members
// the parser's shells call. There is no XML and no registered parser here, so it reads nothing and no consumer is
// called.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryXmlParser {
    public RegistryXmlParser parseStringAttribute(String name, Consumer<String> consumer, Consumer<ParseError> errorConsumer) {
        return this;
    }

    public RegistryXmlParser parseString(Consumer<String> consumer, Consumer<Exception> errorConsumer) {
        return this;
    }

    static Object convertValue(String value) {
        return null;
    }

    static Object parseValue(String value) {
        return null;
    }

    static void notifyError(String name, Exception error, Consumer consumer) {
    }

    static void notifyMessage(String name, String message, Consumer consumer) {
    }
}
