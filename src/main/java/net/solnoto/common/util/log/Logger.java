package net.solnoto.common.util.log;

import android.util.Log;

/**
 * The TV app's log: messages go to the platform log under one tag.
 */
public final class Logger {

    private static final String TAG = "Solnoto";

    private Logger() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
