// Stand-in for the Smaato SDK's (not served) parser of one VAST element into its model class.
package com.smaato.sdk.video.vast.parser;

interface XmlClassParser<T> {
    ParseResult<T> parse(RegistryXmlParser parser);
}
