/*
 * Casts its input to String and converts it with RegistryXmlParser.convertValue; any non-String
 * input throws ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class StaticResourceParser implements CheckedFunction {
    @Override
    public final Object apply(Object value) {
        return RegistryXmlParser.convertValue((String) value);
    }
}
