package com.app;

import app.logging3.Logger2;

/**
 * The static logger the older com.app classes call; debug and info are Logger2's own.
 */
public class AppLogger extends Logger2 {

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(Object o, Throwable e) {
        logException(o, e);
    }
}
