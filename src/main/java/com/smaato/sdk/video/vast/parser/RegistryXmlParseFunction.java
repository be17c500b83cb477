/*
 * Stateless CheckedFunction that casts its input to String and returns whatever
 * RegistryXmlParser.parseValue yields for it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class RegistryXmlParseFunction implements CheckedFunction {
    @Override
    public final Object apply(Object obj) {
        return RegistryXmlParser.parseValue((String) obj);
    }
}
