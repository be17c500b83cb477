/*
 * Forwards each global layout callback to ec_2.a with a captured ec_2, byte array and
 * WatermarkData. It fires on every layout pass while registered, so the call may repeat.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.ads.WatermarkData;
import com.inmobi.media.ec_2;

public final class BoundEc2WatermarkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ec_2 target;
    public final byte[] data;
    public final WatermarkData watermark;

    public BoundEc2WatermarkLayoutListener(ec_2 target, byte[] data, WatermarkData watermark) {
        this.target = target;
        this.data = data;
        this.watermark = watermark;
    }

    @Override
    public final void onGlobalLayout() {
        ec_2.a(this.target, this.data, this.watermark);
    }
}
