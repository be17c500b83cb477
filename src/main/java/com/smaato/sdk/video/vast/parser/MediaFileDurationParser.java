/*
 * Casts its input to String and delegates to MediaFileParser.parseDuration; any non-String input
 * throws ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class MediaFileDurationParser implements CheckedFunction {
    @Override
    public final Object apply(Object value) {
        return MediaFileParser.parseDuration((String) value);
    }
}
