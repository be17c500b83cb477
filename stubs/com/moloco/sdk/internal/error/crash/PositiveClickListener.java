// Stand-in for Moloco's crash reporter (under the renamed name its uncaught-exception handler calls; the Moloco
// SDK's core isn't in the tree): it reports nothing.
package com.moloco.sdk.internal.error.crash;

public final class PositiveClickListener {
    public static final class Callbacks {
        public static void onUncaughtException(PositiveClickListener listener, Thread thread, Throwable throwable) {
        }
    }
}
