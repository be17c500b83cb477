// Stand-in for BidMachine's internal logger: writes to the Android log.
package io.bidmachine.core;

import android.util.Log;

public final class CoreLogger {
    private CoreLogger() {
    }

    public static void log(Throwable t) {
        Log.w("BidMachine", t);
    }
}
