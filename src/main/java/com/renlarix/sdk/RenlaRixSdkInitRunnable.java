/*
 * Runnable that holds one SdkInitListener, and running it passes that listener to the static
 * RenlaRix.notifyInitListener.
 */
package com.renlarix.sdk;

public final class RenlaRixSdkInitRunnable implements Runnable {
    public final SdkInitListener listener;

    public RenlaRixSdkInitRunnable(SdkInitListener sdkInitListener) {
        this.listener = sdkInitListener;
    }

    @Override
    public final void run() {
        RenlaRix.notifyInitListener(this.listener);
    }
}
