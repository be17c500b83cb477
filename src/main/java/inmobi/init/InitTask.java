/*
 * Runnable that captures an initialization listener and an SDK key and passes both to InMobiSdk.c
 * on whatever thread runs it.
 */
package inmobi.init;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

public final class InitTask implements Runnable {
    public final SdkInitializationListener listener;
    public final String sdkKey;

    public InitTask(SdkInitializationListener listener, String sdkKey) {
        super();
        this.listener = listener;
        this.sdkKey = sdkKey;
    }

    @Override
    public final void run() {
        InMobiSdk.c(this.listener, this.sdkKey);
    }
}
