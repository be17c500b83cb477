/*
 * Holds no state; each apply call returns whatever TrackingParser.a gives for the url, typed as a
 * plain Object.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class TrackingParseFunction implements CheckedFunction<String, Object, Exception> {

    public TrackingParseFunction() {
    }

    @Override
    public Object apply(String url) {
        return TrackingParser.a(url);
    }
}
