/*
 * Converts a string with Float.parseFloat; malformed input such as "abc" throws
 * NumberFormatException to the caller.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class FloatParser implements CheckedFunction<String, Float, NumberFormatException> {
    @Override
    public final Float apply(String value) throws NumberFormatException {
        return Float.parseFloat(value);
    }
}
