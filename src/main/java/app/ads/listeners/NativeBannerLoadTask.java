/*
 * Holds a slot id string, a NativeBanner and a Context and, when run, hands all three to the
 * static j7_2.a; NativePromoBannerLoadTask does the same for a NativePromoBanner.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.j7_2;
import com.my.target.nativeads.banners.NativeBanner;

public final class NativeBannerLoadTask implements Runnable {

    public final String slotId;
    public final NativeBanner banner;
    public final Context context;

    public NativeBannerLoadTask(String slotId, NativeBanner banner, Context context) {
        this.slotId = slotId;
        this.banner = banner;
        this.context = context;
    }

    @Override
    public void run() {
        j7_2.a(slotId, banner, context);
    }
}
