// Stand-in for BidMachine's task runner: runs tasks one by one off the caller's thread.
package io.bidmachine.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private CoreUtils() {
    }

    public static void runTask(Runnable task) {
        EXECUTOR.execute(task);
    }
}
