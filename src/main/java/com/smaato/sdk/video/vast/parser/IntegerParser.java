/*
 * Converts a string with Integer.parseInt; input such as "1.5", or a number outside the int range,
 * throws NumberFormatException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class IntegerParser implements CheckedFunction<String, Integer, Exception> {
    @Override
    public final Integer apply(String value) throws Exception {
        return Integer.parseInt(value);
    }
}
