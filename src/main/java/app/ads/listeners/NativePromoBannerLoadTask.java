/*
 * Holds a slot id string, a NativePromoBanner and a Context and, when run, hands all three to the
 * static j7_2.a, which NativeBannerLoadTask also calls with a NativeBanner.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.j7_2;
import com.my.target.nativeads.banners.NativePromoBanner;

public final class NativePromoBannerLoadTask implements Runnable {

    public final String slotId;
    public final NativePromoBanner banner;
    public final Context context;

    public NativePromoBannerLoadTask(String slotId, NativePromoBanner banner, Context context) {
        this.slotId = slotId;
        this.banner = banner;
        this.context = context;
    }

    @Override
    public void run() {
        j7_2.a(slotId, banner, context);
    }
}
