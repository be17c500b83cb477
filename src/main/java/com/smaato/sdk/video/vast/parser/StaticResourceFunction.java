package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

/**
 * Holds no state; each call passes the path to StaticResourceParser and returns its result as a
 * plain Object.
 */
public final class StaticResourceFunction implements CheckedFunction<String, Object, Exception> {

    public StaticResourceFunction() {
    }

    @Override
    public Object apply(String path) {
        return new StaticResourceParser().apply(path);
    }
}
