/*
 * Runnable whose only action is calling InMobiSdk.b with no arguments.
 */
package inmobi.init;

import com.inmobi.sdk.InMobiSdk;

public final class SdkCallTask implements Runnable {
    @Override
    public final void run() {
        InMobiSdk.b();
    }
}
