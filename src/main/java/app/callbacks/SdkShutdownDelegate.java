/*
 * Field-less Runnable that only calls the static Cb.a when run.
 */
package app.callbacks;

import com.inmobi.media.Cb;

public final class SdkShutdownDelegate implements Runnable {

    public SdkShutdownDelegate() {
    }

    @Override
    public final void run() {
        Cb.a();
    }
}
