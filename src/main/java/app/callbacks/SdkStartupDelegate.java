/*
 * Field-less Runnable whose run calls the static Cb.c and nothing else.
 */
package app.callbacks;

import com.inmobi.media.Cb;

public final class SdkStartupDelegate implements Runnable {

    public SdkStartupDelegate() {
    }

    @Override
    public final void run() {
        Cb.c();
    }
}
